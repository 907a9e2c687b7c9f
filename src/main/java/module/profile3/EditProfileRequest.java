/*
 * Sends a user's p_interests value to the EDIT_PROFILE endpoint and reports the outcome as an
 * ApiResponse. sendRequest puts the EditProfileParam map into the URL. parseObject runs
 * parseResult, which fetches the reply, lets applyResult fill a new ApiResponse, and copies a
 * non-empty message from responseData. EditProfileDetailsRequest uses this same endpoint with many
 * more keys.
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

public class EditProfileRequest extends BaseWebService implements WebServiceApi {
    public enum EditProfileParam implements ValueProvider {
        userid,
        p_interests;
        @Override
        public String getValue() {
            // The key sent is the constant's own name, for example p_interests.
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response = fetchData(nRequest);
        applyResult(response, result);

        try {
            // Any failure in reading responseData or message is printed, and the partly filled
            // result is still returned.
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs after parsing, whatever the outcome.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.EDIT_PROFILE);

        String requestUrl = buildUrl(WebEndpoint.EDIT_PROFILE, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest nRequest) {
        // No list form exists for this request.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest nRequest) {
        return parseResult(nRequest);
    }

}
