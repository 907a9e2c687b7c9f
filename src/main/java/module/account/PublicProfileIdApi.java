/*
 * Resolves a public profile to a user id and a user type and returns them in an ApiResponse.
 * sendRequest sets the endpoint and a URL built from the params; it does not store the params on
 * the request. parseObject delegates to parsePublicProfileId, which reads result from responseData
 * and then reads either userid and usertype or message. parseList returns null.
 */
package module.account;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.common.model.ApiResponse;

import org.json.JSONObject;

public class PublicProfileIdApi extends BaseWebService implements WebServiceApi {

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parsePublicProfileId(request);
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request=new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_PROFILE_ID_FROM_PUBLIC_PROFILE);
		request.setUrl(buildUrl(WebEndpoint.GET_PROFILE_ID_FROM_PUBLIC_PROFILE, params));
		return request;
	}

	/**
	 * A missing "result", "userid", "usertype" or "message" key throws and is caught. A success
	 * status then becomes failed; any other status from applyResult stays, and only the fields set
	 * before the throw are kept.
	 */
	public ApiResponse parsePublicProfileId(ServiceRequest request) {
		ApiResponse user=new ApiResponse();
		ServiceRequest intentData=fetchData(request);
		applyResult(intentData, user);

		try {
			JSONObject json=new JSONObject(intentData.getExtra());
			json = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());

			String result = json.getString("result");

			// Either spelling, "sucess" or "success", in any case, marks success.
			if(result.equalsIgnoreCase("sucess") || result.equalsIgnoreCase("success")){
				user.listener = ApiResponse.ResponseStatus.success;
				// userId is assigned before usertype is read, so a reply that lacks usertype comes
				// back failed but still carries the userId.
				user.userId=json.getString("userid");
				user.userType=json.getString("usertype");
			} else {
				user.listener = ApiResponse.ResponseStatus.failed;
				user.message = json.getString("message");
			}
		} catch (Exception e) {
			// The trace goes to standard error; the caller learns of the failure only through the
			// status.
			e.printStackTrace();
			if(user.listener == ApiResponse.ResponseStatus.success){
				user.listener = ApiResponse.ResponseStatus.failed;
			}
		} finally {
			intentData.reset();
		}

		return user;
	}

}
