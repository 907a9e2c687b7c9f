/*
 * Builds the registration request and reads its reply into a UserInfo. parseObject forwards to
 * parseRegistration, which fetches the reply, lets applyResult fill in the status and then reads
 * responseData. A user_type key means the account was created, and the profile fields are copied;
 * otherwise only the server's message is kept. Parsing exceptions are caught and printed, so they
 * never escape.
 */
package module.register;

import android.util.Log;

import java.util.List;
import java.util.Map;

import module.auth.UserInfo;
import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class RegisterResponseParser extends BaseWebService implements WebServiceApi {
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> param) {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.REGISTER);
        // Parameters reach this request only through the URL built from them.
        serviceRequest.setUrl(buildUrl(WebEndpoint.REGISTER, param));

        return serviceRequest;
    }

    /**
     * getValue returns the constant's name, so the keys sent are fname, lname, email and password.
     */
    public enum RegisterField implements ValueProvider {
        fname, lname, email, password;
        @Override
        public String getValue() {
            return this.name();
        }
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest data) {
        return null;
    }

    public UserInfo parseRegistration(ServiceRequest data) {
        UserInfo modal = new UserInfo();

        final ServiceRequest serviceRequest = fetchData(data);

        applyResult(serviceRequest, modal);

        try {
            JSONObject jsonObject = new JSONObject(serviceRequest.getExtra());

            JSONObject json = jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());

            // Each getString below throws if its key is missing. That jumps to the catch, leaving
            // later fields unset while earlier ones and the success marker stay filled.
            if(json.has("user_type")) {
                modal.listener = ApiResponse.ResponseStatus.success;
                modal.userId = json.getString("userid");
                modal.userType = json.getString("user_type");
                modal.firstName = json.getString("firstname");
                modal.lastName = json.getString("lastname");
                modal.email = json.getString("email");
                modal.regDate = json.getString("register_date");
                modal.level = json.getString("level");

                modal.point = json.getString("user_point");
                modal.steps = json.getString("steps");
                // An empty image_path is skipped, leaving imagePath as the new UserInfo had it.
                if (json.getString("image_path") != null && json.getString("image_path").length() > 0) {
                    modal.imagePath = json.getString("image_path");
                }
                modal.message = json.getString("message");
            } else {
                modal.message = json.getString("message");
                Log.d("Mes",modal.message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            serviceRequest.reset();
        }

        return modal;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest data) {
        return parseRegistration(data);
    }
}
