/*
 * Sends a change-notification request and turns its JSON reply into an ApiResponse. sendRequest
 * only builds a ServiceRequest holding the endpoint and a URL made from the given parameters.
 * parseResponse then runs fetchData on that request, lets applyResult set the base status, and
 * reads result and message from the responseData object of the reply kept in the request's extra.
 */
package module.notification2;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseConstants;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class ChangeNotificationParser extends BaseWebService implements WebServiceApi{
    /**
     * Parameter keys for the request. getValue returns the constant's own name, so
     * notification_type yields exactly that string, and renaming a constant changes the key it
     * produces.
     */
    public enum ChangeNotificationKeys implements ValueProvider {
        userid,notification_type,status;

        @Override
        public String getValue() {
            return this.name();
        }
    }

    public ApiResponse parseResponse(ServiceRequest request) {
        ApiResponse data = new ApiResponse();
        request = fetchData(request);
        applyResult(request, data);
        // A failure flagged by applyResult overwrites any message with a fixed text and returns
        // early. That return comes before the try block, so the request is not reset on this path.
        if (data.status == ResponseConstants.ResponseStatus.failed) {
            data.message = "No Data Found.";
            data.status = ResponseConstants.ResponseStatus.failed;

            return data;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(request.getExtra()).getJSONObject(ResponseConstants.ResponseKey.responseData.name());
                String responseCode = jsonObject.getString("result");
                // Only a result string equal to this literal, ignoring case, counts as success.
                // Any other value marks the response failed, and both branches copy the server's
                // message.
                if(responseCode.equalsIgnoreCase("sucess")) {
                    data.status = ResponseConstants.ResponseStatus.success;
                    data.message = jsonObject.getString("message");
                } else {
                    data.status = ResponseConstants.ResponseStatus.failed;
                    data.message = jsonObject.getString("message");
                }

            } catch (Exception e) {
                // Malformed JSON or a missing responseData, result or message key ends here.
                // Status becomes failed, while message keeps whatever applyResult left in it.
                data.status = ResponseConstants.ResponseStatus.failed;
            } finally {
                // Runs after both the success branch and the error branch, clearing the request
                // once its reply has been read.
                request.reset();
            }
        }
        return data;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.CHANGE_PUSH_NOTIFICATION);
        String url = buildUrl(WebEndpoint.CHANGE_PUSH_NOTIFICATION, params);
        request.setUrl(url);

        return request;
    }

    @Override
    public List<ApiResponse> parseList(ServiceRequest request) {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        // Gives generic WebServiceApi callers the same ApiResponse that parseResponse builds.
        return parseResponse(request);
    }
}
