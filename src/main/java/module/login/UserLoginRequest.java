/*
 * Builds the profile request for the CREATE_PROFILE1 endpoint from LoginField keys and parses its
 * reply into a UserInfo. parseLoginResponse fetches the reply, applies the common status, and then
 * reads the responseData object. The presence of a user_type key decides success: with it, the
 * user fields are copied, and without it, only the message is kept. Any parse error is printed,
 * and the partly filled UserInfo is still returned.
 */
package module.login;

import module.common.endpoint.ServiceAddress;

import android.util.Log;

import java.util.List;
import java.util.Map;

import module.auth.UserInfo;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebResponse;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class UserLoginRequest extends BaseWebService implements WebServiceApi {

	public enum LoginField implements ValueProvider {
		/**
		 * getValue returns each constant's name, so these identifiers are the exact parameter keys
		 * buildUrl receives.
		 */
		userid, birthdate, mobile_number, mobile_carrier, who_are_you;

		@Override
		public String getValue() {
			return name();
		}
	}

	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.CREATE_PROFILE1);
		request.setUrl(buildUrl(WebEndpoint.CREATE_PROFILE1, parameters));
		return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		// Returns null rather than an empty list, so callers must not iterate the result.
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseLoginResponse(request);
	}

	public UserInfo parseLoginResponse(ServiceRequest context) {

		UserInfo result = new UserInfo();

		ServiceRequest request = fetchData(context);
		applyResult(request, result);

		try {
			JSONObject jsonObject = new JSONObject(request.getExtra());

			JSONObject resultObj = jsonObject.getJSONObject(WebResponse.ResponseKey.responseData.name());
			// The user_type key alone marks a successful login reply; every other reply is handled
			// as an error message.
			if(resultObj.has("user_type")){
				
			
			// The status is set before the fields are read, so a missing key later on leaves
			// success marked with only some fields filled.
			result.listener = WebResponse.ResponseStatus.success;
			result.userId = resultObj.getString("userid");
			result.userType=resultObj.getString("user_type");
			result.firstName = resultObj.getString("firstname");
			result.lastName = resultObj.getString("lastname");
			result.email = resultObj.getString("email");
			result.regDate=resultObj.getString("register_date");
			result.level=resultObj.getString("level");
			result.point=resultObj.getString("user_point");
			result.steps=resultObj.getString("steps");
			// An empty image_path leaves imagePath unset. Only a non-empty relative path gets
			// the site root prepended.
			if(resultObj.getString("image_path")!=null && resultObj.getString("image_path").length()>0)
			{
				
				result.imagePath = ServiceAddress.of("https://www.sportsapp.example/")+resultObj.getString("image_path");
			}
			// In this branch a missing message key throws into the catch after all the user fields
			// are already set.
			result.message=resultObj.getString("message");
			
			}else
			{
				result.message=resultObj.getString("message");
				Log.d("id", result.message);
				
				
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whether parsing succeeded or threw, so the request is always reset before the
			// result is returned.
			request.reset();
		}

		return result;
	}

}
