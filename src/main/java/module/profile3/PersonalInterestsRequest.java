/*
 * Sends a user's personal_interests value to the PERSONAL_INTEREST endpoint and reports the
 * outcome as an ApiResponse. sendRequest builds the URL from the PersonalInterestsParam map.
 * parseObject delegates to parseResult, which fetches the reply, passes it with a new ApiResponse
 * to applyResult, and then copies responseData.message when it is non-empty.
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

public class PersonalInterestsRequest extends BaseWebService implements WebServiceApi {
    public enum PersonalInterestsParam implements ValueProvider {
        userid,
        personal_interests;
        @Override
        public String getValue() {
            // The constant's name is used as the key, so personal_interests is sent as
            // personal_interests.
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response = fetchData(nRequest);
        applyResult(response, result);

        try {
            // getString throws when message is missing. The catch prints it, and the result still
            // carries applyResult's values.
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs on both the success and the failure path.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.PERSONAL_INTEREST);

        String requestUrl = buildUrl(WebEndpoint.PERSONAL_INTEREST, params);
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
