/*
 * Builds the like request for a group wall post against the GROUPWALLLIKE endpoint and reads the
 * server's reply into an ApiResponse. The caller supplies LikeParam-keyed values to sendRequest,
 * among them the post id and a val field. parseObject delegates to parseResponse, which fetches
 * the reply and maps the result and message of its responseData object.
 */
package module.wall2;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class LikeRequest extends BaseWebService implements WebServiceApi {
    public ApiResponse parseResponse(ServiceRequest request) {
        ApiResponse response = new ApiResponse();
        ServiceRequest req = fetchData(request);
        applyResult(req, response);
        try {
            JSONObject wrapperItem = new JSONObject(req.getExtra());
            JSONObject responseItem = wrapperItem.getJSONObject(ResponseField.ResponseKey.responseData.name());
            // Only a case-insensitive "success" counts as success. Without a result key, the
            // status keeps whatever applyResult set.
            if (responseItem.has("result")) {
                if (responseItem.getString("result").equalsIgnoreCase("success"))
                    response.status = ResponseStatus.success;
                else
                    response.status = ResponseStatus.failed;
            }

            // A missing message key throws into the catch after the status has already been set.
            // An empty message leaves the message as it was.
            String s = responseItem.getString("message");
            if (s != null && s.length() > 0)

                response.message = responseItem.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The request is reset in finally whether parsing succeeded or not.
            req.reset();
        }

        return response;

    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> values) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.GROUPWALLLIKE);
        request.setUrl(buildUrl(WebEndpoint.GROUPWALLLIKE, values));
        return request;
    }

        /** Request Parameters for LikeRequest */
    public enum LikeParam implements ValueProvider {
        post_id, user_type, userid, val,m_id, site_type;

        @Override
        public String getValue() {
            return this.name();
        }

    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseResponse(request);
    }
}
