/*
 * Builds service requests for the AllMESSAGE endpoint and reads the reply into an ApiResponse.
 * sendRequest records the endpoint, the caller's parameters and a URL that buildUrl derives from
 * those parameters. parseObject passes the returned request to parseResponse, which fetches the
 * body, lets applyResult fill the shared result fields, then copies the message text. No list form
 * is produced; parseList yields null.
 */
package module.message;

import java.util.List;
import java.util.Map;

import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ResponseKey;
import module.common.endpoint.request.ServiceRequest;

import org.json.JSONObject;

public class AllMessagesRequest extends BaseWebService implements WebServiceApi {

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {

        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {

        return parseResponse(request);
    }

    public enum AllMessagesKey implements ValueProvider {
        /**
         * getValue returns name(), so each constant name is sent verbatim as a parameter key, and
         * renaming a constant changes the key.
         */
        userid, user_type, post_id, start, action, message_id, msg_user_type, del_arc_all, checked_id, msgid, sender_id;

        @Override
        public String getValue() {
            return name();
        }

    }

    public ApiResponse parseResponse(ServiceRequest request) {

        final ApiResponse result = new ApiResponse();
        request = fetchData(request);
        applyResult(request, result);
        try {
            // The body parsed here is request.getExtra() as filled by the fetchData call above.
            JSONObject respObj = new JSONObject(request.getExtra());
            JSONObject data = respObj.getJSONObject(ResponseKey.responseData.name());
            // If responseData or its message key is missing, the JSON call throws, the catch
            // prints it, and the result keeps only what applyResult set.
            String msg = data.getString("message");
            if (msg != null && msg.length() > 0) {

                result.message = data.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Being in finally, reset runs whether or not parsing succeeded.
            request.reset();
        }
        return result;

    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        final ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.AllMESSAGE);
        serviceRequest.setParams(params);
        String url = buildUrl(WebEndpoint.AllMESSAGE, params);
        serviceRequest.setUrl(url);
        return serviceRequest;
    }

}
