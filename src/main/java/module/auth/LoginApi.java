/*
 * Sends the login call and maps its reply onto a UserInfo. sendRequest sets the GET_LOGIN endpoint
 * and the URL from buildUrl, with keys from LoginField. parseLoginResult fetches the request and
 * runs applyResult. It then treats a user_type key in responseData as a successful login and
 * copies each profile field that is present. Without user_type, the server's message and key are
 * kept for the failure dialog. parseObject delegates to parseLoginResult.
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

public class LoginApi extends BaseWebService implements WebServiceApi {

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        // Unlike the other calls in this package, the parameters reach the request only through
        // the URL; setParams is not called.
        ServiceRequest webServiceRequest = new ServiceRequest();
        webServiceRequest.setEndpoint(WebEndpoint.GET_LOGIN);
        String url = buildUrl(WebEndpoint.GET_LOGIN, params);

        webServiceRequest.setUrl(url);
        return webServiceRequest;
    }

    @Override
    public List<ApiResponse> parseList(ServiceRequest request) {
        // Login has no list reply, so this always returns null.
        return null;
    }

    public UserInfo parseLoginResult(ServiceRequest request) {
        UserInfo model = new UserInfo();
        ServiceRequest response = fetchData(request);
        // applyResult runs first, so on a failed-reply path any status or message it sets stays
        // unless the catch below overwrites it.
        applyResult(response, model);
        try {
            JSONObject o = new JSONObject(response.getExtra()).getJSONObject(ResponseKey.responseData.name());
            // user_type alone decides success. Every other field is copied only when present, so
            // an absent key leaves that UserInfo field at its default, which LoginTask treats as
            // no login when userId stays empty.
            if (o.has("user_type")) {
                model.listener = ResponseStatus.success;
                if (o.has("userid")) model.userId = o.getString("userid");
                if (o.has("user_type")) model.userType = o.getString("user_type");
                if (o.has("firstname")) model.firstName = o.getString("firstname");
                if (o.has("lastname")) model.lastName = o.getString("lastname");
                if (o.has("email")) model.email = o.getString("email");
                if (o.has("register_date")) model.regDate = o.getString("register_date");
                if (o.has("level")) model.level = o.getString("level");
                if (o.has("user_point")) model.point = o.getString("user_point");
                if (o.has("steps")) model.steps = o.getString("steps");
                if (o.has("forget_password")) model.forgetPassword = o.getString("forget_password");
                if (o.has("is_intern")) model.intern = o.getString("is_intern");
                if (o.has("full_access")) model.fullAccess = o.getString("full_access");
                if (o.has("is_recreational")) model.recreational = o.getString("is_recreational");
                if (o.has("masterflag")) model.masterFlag = o.getString("masterflag");
                if (o.has("is_influencer")) model.influencer = o.getString("is_influencer");
                // image_path is copied only when non-empty, so an empty string from the server
                // never replaces the default.
                if (o.has("image_path") && o.getString("image_path") != null && o.getString("image_path").length() > 0) {
                    model.imagePath = o.getString("image_path");
                }

            } else {
                // The failure reply must hold both message and key; if either is missing,
                // getString throws and the catch sets the fixed login message.
                model.message = o.getString("message");
                model.key = o.getString("key");
            }

        } catch (Exception e) {
            // Also reached when the body is not JSON or has no responseData; in that case listener
            // is set to failed.
            model.message = "Sorry. We are unable to login you. Please try again.";
            model.listener = ResponseStatus.failed;
        } finally {
            // Runs after every parse attempt, whatever its result.
            response.reset();
        }
        return model;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseLoginResult(request);
    }

    /**
     * Keys are sent by name. LoginTask gives is_app the value "android".
     */
    public enum LoginField implements ValueProvider {
        email, password, is_app;

        @Override
        public String getValue() {
            return name();
        }
    }
}
