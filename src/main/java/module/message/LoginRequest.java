/*
 * Builds a request for the REQUEST endpoint from LoginKey parameters and reads the reply into a
 * UserInfo. parseObject delegates to parseLoginResponse, which fetches the body and applies the
 * common result fields. It marks success when responseData carries a user_type key, and otherwise
 * keeps the server's message. Any parsing failure replaces that with a fixed failure message;
 * parseList yields null.
 */
package module.message;

import android.util.Log;

import java.util.List;
import java.util.Map;

import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ResponseKey;
import module.common.webservice.constants.ttype;
import module.common.endpoint.request.ServiceRequest;
import module.auth.UserInfo;

import org.json.JSONObject;

public class LoginRequest extends BaseWebService implements WebServiceApi {

    public enum LoginKey implements ValueProvider {
        userid, user_type, connection_type, request_user_type, rip, site_type;

        @Override
        public String getValue() {
            return name();
        }
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseLoginResponse(request);
    }

    @Override
    public List<ApiResponse> parseList(ServiceRequest request) {

        return null;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        final ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.REQUEST);
        String url = buildUrl(WebEndpoint.REQUEST, params);
        serviceRequest.setUrl(url);
        return serviceRequest;
    }

    public UserInfo parseLoginResponse(ServiceRequest request) {
        UserInfo userinfo = new UserInfo();
        request = fetchData(request);
        applyResult(request, userinfo);
        try {
            JSONObject respObj = new JSONObject(request.getExtra());
            JSONObject data = respObj.getJSONObject(ResponseKey.responseData.name());
            // Only the presence of the key is checked, not its value, and success is written to
            // listener rather than to status.
            if (data.has("user_type")) {
                userinfo.listener = ttype.success;

            } else {

                // Without user_type the reply must carry message. If message is missing, the
                // exception lands in the catch below, which sets the failed state.
                userinfo.message = data.getString("message");
                Log.d("id", userinfo.message);

            }
        } catch (Exception e) {
            // Any exception ends here, including an unparseable body or a missing responseData
            // object, and it overwrites whatever message was set earlier.
            userinfo.message = "Sorry. We are unable to login you. Please try again.";
            userinfo.listener = ttype.failed;
        } finally {
            request.reset();
        }
        return userinfo;
    }
}
