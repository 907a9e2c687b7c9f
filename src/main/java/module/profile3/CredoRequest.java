/*
 * Sends a user's fitness_app, trait and credo values to the CREDO endpoint and turns the reply
 * into an ApiResponse. sendRequest puts the CredoParam map into the URL. parseObject hands off to
 * parseResult, which fetches the reply, passes it to applyResult along with a fresh ApiResponse,
 * and then copies a non-empty responseData.message.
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

public class CredoRequest extends BaseWebService implements WebServiceApi {
    public enum CredoParam implements ValueProvider {
        userid,
        fitness_app,
        trait,
        credo;
        @Override
        public String getValue() {
            // Each key is sent with the exact spelling of its constant; for example, fitness_app
            // is sent as fitness_app.
            return name();
        }
    }
    public ApiResponse parseResult(ServiceRequest nRequest) {
        ApiResponse result = new ApiResponse();

        ServiceRequest response = fetchData(nRequest);
        applyResult(response, result);

        try {
            // If responseData or message is absent, getJSONObject or getString throws. The catch
            // prints it, and the result keeps applyResult's values.
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseKey.responseData.name());

            String message = responseObj.getString("message");
            if(message != null && message.length() > 0)
                result.message = responseObj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether the JSON parse succeeded or not.
            response.reset();
        }
        return result;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        nRequest.setEndpoint(WebEndpoint.CREDO);

        String requestUrl = buildUrl(WebEndpoint.CREDO, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest nRequest) {
        // This request yields no list; null is returned.
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest nRequest) {
        return parseResult(nRequest);
    }

}
