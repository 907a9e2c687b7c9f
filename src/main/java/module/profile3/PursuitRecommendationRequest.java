/*
 * Sends a request without a parameter enum to the PURSUIT_REC endpoint and reports the outcome as
 * an ApiResponse. sendRequest builds the URL from whatever map it is given. parseObject runs
 * parseResult, which fetches the reply, lets applyResult fill a new ApiResponse, and then copies
 * responseData.message when it is non-empty.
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

public class PursuitRecommendationRequest extends BaseWebService implements WebServiceApi {
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response = fetchData(nRequest);
        applyResult(response, result);

        try {
            // A reply missing responseData or message throws. The catch prints it, and the result
            // keeps applyResult's values.
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs after parsing, on either path.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.PURSUIT_REC);

        String requestUrl = buildUrl(WebEndpoint.PURSUIT_REC, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest nRequest) {
        // There is no list form; null is returned.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest nRequest) {
        return parseResult(nRequest);
    }

}
