/*
 * Wraps the endpoint that resolves a profile name to a user. sendRequest builds the ServiceRequest
 * from endpoint and URL, and the params are used only for the URL. parseObject fetches it and
 * reads responseData into an ApiResponse holding status, userId and name, or message. parseList
 * returns null.
 */
package module.profile;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ServiceConstants;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class UserIdLookup extends BaseWebService implements WebServiceApi{
	public UserIdLookup() {
		super();
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseUserIdResponse(request);
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request= new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_USERID_FROM_USERID);
		request.setUrl(buildUrl(WebEndpoint.GET_USERID_FROM_USERID, params));
		return request;
	}

	/**
	 * Parameters for the user id lookup by profile name.
	 */
	public enum ProfileNameParam implements ValueProvider{
		/**
		 * getValue returns the constant's name, so the request key is "profilename".
		 */
		profilename;

		@Override
		public String getValue() {
			return name();
		}
	}
	
	public ApiResponse parseUserIdResponse(ServiceRequest request) {
		ApiResponse serviceResponse = new ApiResponse();
		ServiceRequest result = fetchData(request);
		applyResult(result, serviceResponse);
		try {
			JSONObject json = new JSONObject(result.getExtra());
			JSONObject staticJson = json.getJSONObject(ServiceConstants.ResponseKey.responseData.name());
			String resultStatus = staticJson.getString("result");
			
			// Either spelling in any letter case counts as success, for example "SUCCESS" or
			// "sucess"; any other value is a failure.
			if(resultStatus.equalsIgnoreCase("sucess")||resultStatus.equalsIgnoreCase("success"))
			{
				serviceResponse.status = ServiceConstants.ResponseStatus.success;
				
				// getString throws when a key is missing, and the catch keeps what was set so far,
				// so a success without "name" still returns status success and the userid.
				serviceResponse.userId = staticJson.getString("userid");
				
				serviceResponse.name = staticJson.getString("name");
				
			}
			else
			{
				serviceResponse.status = ServiceConstants.ResponseStatus.failed;
				serviceResponse.message = staticJson.getString("message");
			}
		} catch (Exception e) {
			// A parse error before either branch leaves the status as applyResult set it.
			e.printStackTrace();
		} finally {
			result.reset();
		}
		return serviceResponse;
	}
}
