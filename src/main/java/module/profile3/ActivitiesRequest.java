/*
 * Sends an activities value for a user to the ACTIVITY endpoint and reports the outcome as an
 * ApiResponse. A caller builds the request with sendRequest from an ActivitiesParam-keyed map,
 * then passes it to parseObject. That runs parseResult: fetchData sends the request, applyResult
 * fills the new ApiResponse, and the responseData message is copied on top.
 */
package module.profile3;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class ActivitiesRequest extends BaseWebService implements WebServiceApi{
    public enum ActivitiesParam implements ValueProvider {
        userid,
        activities;
        /**
         * Returns the constant's exact spelling, so renaming a constant changes the key the server
         * receives.
         */
        @Override
        public String getValue() {
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response = fetchData(nRequest);
        applyResult(response, result);

        try {
            // A reply that isn't JSON, or that lacks responseData or message, throws. The
            // exception is printed and the caller still gets what applyResult set.
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs after parsing, whether it succeeded or failed.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.ACTIVITY);

        String requestUrl = buildUrl(WebEndpoint.ACTIVITY, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest nRequest) {
        // This request has no list form and returns null.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest nRequest) {
        return parseResult(nRequest);
    }

}
