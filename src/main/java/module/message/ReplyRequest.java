/*
 * Builds requests for the REPLY endpoint and reads the reply into an ApiResponse. sendRequest
 * keeps the endpoint, the ReplyKey parameters and the URL that buildUrl derives from them.
 * parseObject passes the request to parseResponse, which fetches the body, applies the shared
 * result fields and copies the message from responseData. parseList yields null.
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

public class ReplyRequest extends BaseWebService implements WebServiceApi {

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {

        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {

        return parseResponse(request);
    }

    public enum ReplyKey implements ValueProvider {
        /**
         * getValue returns the constant name, so these names are the exact parameter keys,
         * msg_userid and custommessage included.
         */
        userid, user_type, msgid, msg_userid, msg_user_type, subject, custommessage;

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
            JSONObject respObj = new JSONObject(request.getExtra());
            JSONObject data = respObj.getJSONObject(ResponseKey.responseData.name());
            // A missing responseData or message throws; the catch only prints it, leaving the
            // message that applyResult set.
            String msg = data.getString("message");
            if (msg != null && msg.length() > 0) {

                result.message = data.getString("message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // reset runs in finally, so it runs on success and on failure alike.
            request.reset();
        }
        return result;

    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        final ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.REPLY);
        serviceRequest.setParams(params);
        String url = buildUrl(WebEndpoint.REPLY, params);
        serviceRequest.setUrl(url);
        return serviceRequest;
    }

}
