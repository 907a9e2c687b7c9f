/*
 * Sends a background value of a given data type for a user to the BIO endpoint and returns the
 * outcome as an ApiResponse. sendRequest folds the BioBackgroundParam map into the URL.
 * parseObject delegates to parseResult, which fetches the reply, lets applyResult fill the result,
 * and then copies responseData.message when it is non-empty.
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

public class BioBackgroundRequest extends BaseWebService implements WebServiceApi {
    public enum BioBackgroundParam implements ValueProvider {
        userid,
        datatype,
        background;
        @Override
        public String getValue() {
            // The sent key is the constant's own name; for example, background goes out as
            // background.
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response = fetchData(nRequest);
        applyResult(response, result);

        try {
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            // getString throws when message is absent. The catch then leaves message exactly as
            // applyResult left it.
            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reset runs on both paths, after the reply has been read.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        // This is the same endpoint BioRequest uses; only the parameter names differ.
        nRequest.setEndpoint(WebEndpoint.BIO);

        String requestUrl = buildUrl(WebEndpoint.BIO, params);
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
