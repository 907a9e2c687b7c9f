/*
 * Sends a user's pursuite, level and location values to the PURSUIT endpoint and reports the
 * outcome as an ApiResponse. sendRequest folds the PursuitParam map into the URL. parseObject
 * delegates to parseResult, which fetches the reply, hands it with a new ApiResponse to
 * applyResult, and copies a non-empty responseData.message.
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

public class PursuitRequest extends BaseWebService implements WebServiceApi {
    public enum PursuitParam implements ValueProvider {
        userid,
        pursuite,
        level,
        location;
        @Override
        public String getValue() {
            // The key is the constant's exact spelling, so pursuite is sent as pursuite, and
            // renaming a constant changes the request.
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response = fetchData(nRequest);
        applyResult(response, result);

        try {
            // Any parse failure, such as a missing message, is printed and skipped, and the result
            // is still returned.
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs whether parsing succeeded or failed.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.PURSUIT);

        String requestUrl = buildUrl(WebEndpoint.PURSUIT, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest nRequest) {
        // This request yields no list, only null.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest nRequest) {
        return parseResult(nRequest);
    }

}
