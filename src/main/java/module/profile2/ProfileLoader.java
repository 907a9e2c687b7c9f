/*
 * Sends the CREATE_PROFILE call and turns its response into a UserInfo. sendRequest only builds
 * the request URL from the parameter map. createProfile performs the call, choosing an upload when
 * the loader was constructed with a user id, and parseObject delegates to it. The response holds
 * either the new user's fields or only a message.
 */
package module.profile2;

import module.common.endpoint.ServiceAddress;

import android.util.Log;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.auth.UserInfo;
import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

/**
 * The fetcher to create a user profile via http api.
 */
public class ProfileLoader extends BaseWebService implements WebServiceApi {
	/**
	 * Param of fetcher
	 */
	public enum ProfileParam implements ValueProvider {
		userid, school, sport, interest, college_grad_year, zipcode;
		@Override
		public String getValue() {
			return name();
		}
	}

	/**
	 * When this id is non-empty, createProfile sends the request through uploadPhoto with it
	 * instead of through fetchData.
	 */
	String userId;

	public ProfileLoader(String userId) {
		this.userId = userId;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.CREATE_PROFILE);
		request.setUrl(buildUrl(WebEndpoint.CREATE_PROFILE, params));
		return request;
	}
	public UserInfo createProfile(ServiceRequest request) {
		UserInfo info = new UserInfo();
		ServiceRequest request2;
		if (userId != null && userId.length() > 0)
			request2 = uploadPhoto(request, userId);
		else
			request2 = fetchData(request);
		applyResult(request2, info);
		try {
			JSONObject jsonObject = new JSONObject(request2.getExtra());
			jsonObject = jsonObject.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			if (jsonObject.has("user_type")) {
				// Success is set before the reads, and getString throws on a missing key. An
				// absent key later in the list therefore leaves the status at success with only
				// the earlier fields filled.
				info.listener = ApiResponse.ResponseStatus.success;
				info.userId = jsonObject.getString("userid");
				info.userType = jsonObject.getString("user_type");
				info.firstName = jsonObject.getString("firstname");
				info.lastName = jsonObject.getString("lastname");
				info.email = jsonObject.getString("email");
				info.regDate = jsonObject.getString("register_date");
				info.level = jsonObject.getString("level");
				info.point = jsonObject.getString("user_point");
				info.steps = jsonObject.getString("steps");
				// A non-empty image_path is prefixed with the base address from ServiceAddress.of.
				// An empty one leaves imagePath unset.
				if (jsonObject.getString("image_path") != null
						&& jsonObject.getString("image_path").length() > 0)
					info.imagePath =
							ServiceAddress.of("https://www.service.example/")
									+ jsonObject.getString("image_path");
				info.message = jsonObject.getString("message");
			} else {
				info.message = jsonObject.getString("message");
				Log.d("id", info.message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// request2 is reset whether or not parsing succeeded, and info is returned in either
			// case.
			request2.reset();
		}
		return info;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return createProfile(request);
	}

}
