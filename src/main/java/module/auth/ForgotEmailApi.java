/*
 * Builds the forgot-email web call and parses its reply. sendRequest packs the FORGET_EMAIL
 * endpoint, the caller's parameters and the URL from buildUrl into a ServiceRequest; the only
 * parameter key, from ForgotEmailField, is m_number. parseResult fetches the request and lets
 * applyResult decide the first status. Only a non-failed status leads to reading result and
 * message from the responseData object. parseObject delegates to parseResult.
 */
package module.auth;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

public class ForgotEmailApi extends BaseWebService implements WebServiceApi {

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.FORGET_EMAIL);
        request.setParams(params);
        String url = buildUrl(WebEndpoint.FORGET_EMAIL, params);
        request.setUrl(url);
        return request;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        // There is no list reply for this call, so this always returns null.
        return null;
    }

    public ApiResponse parseResult(ServiceRequest request) {
        // Defaults to failed, so only a success result from the server can turn the model to
        // success.
        ApiResponse model = new ApiResponse();
        model.status = ResponseStatus.failed;
        model.message = "No Data Found.";
        ServiceRequest response = fetchData(request);

        // When applyResult leaves the status failed, the JSON body is never read and the message
        // becomes "No data found."
        applyResult(response, model);
        if (model.status == ResponseStatus.failed) {
            model.status = ResponseStatus.failed;
            model.message = "No data found.";
        } else {
            try {
                JSONObject o = new JSONObject(response.getExtra()).getJSONObject(ResponseKey.responseData.name());
                String result = optString(ResponseKey.result.name(), o);
                // Accepts "success" or "sucess" without regard to case; any other result keeps
                // failed but still shows the server's message.
                if (result.equalsIgnoreCase("success") || result.equalsIgnoreCase("sucess")) {
                    model.status = ResponseStatus.success;
                    model.message = o.getString("message");
                } else {
                    model.status = ResponseStatus.failed;
                    model.message = o.getString("message");
                }
            } catch (Exception e) {
                // Bad JSON, a missing responseData object or a missing message field all fall here
                // and give the fixed find-email retry text.
                e.printStackTrace();
                model.status = ResponseStatus.failed;
                model.message = "Sorry. We are unable to find your email. Please try again.";
            } finally {
                // Runs after every parse attempt on this branch, whether it succeeded or threw.
                response.reset();
            }
        }
        return model;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseResult(request);
    }

    /**
     * Its one key, m_number, is sent under exactly that name, because getValue returns name().
     */
    public enum ForgotEmailField implements ValueProvider {
        m_number;

        @Override
        public String getValue() {
            return name();
        }
    }
}
