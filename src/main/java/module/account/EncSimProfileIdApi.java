/*
 * Looks up a profile user id from an encoded id and returns it in an ApiResponse. sendRequest sets
 * the endpoint and a URL built from the params, which are keyed by ProfileIdField; it does not
 * store the params on the request. parseObject delegates to parseProfileId, which reads result,
 * then userid or message, from responseData. parseList returns null.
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

public class EncSimProfileIdApi extends BaseWebService implements WebServiceApi {

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseProfileId(request);
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request=new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_PROFILE_ID_FROM_ENC_SIM);
		request.setUrl(buildUrl(WebEndpoint.GET_PROFILE_ID_FROM_ENC_SIM, params));
		return request;
	}

	/**
	 * encode_id is sent as the query key, because getValue returns name().
	 */
	public enum ProfileIdField implements ValueProvider {

		encode_id;

		@Override
		public String getValue() {
			return name();
		}
	}

	/**
	 * The status comes from applyResult first and is overwritten once "result" is read. On any
	 * exception the stack trace is printed and a success status becomes failed; otherwise the
	 * model keeps the status from applyResult and any fields already set.
	 */
	public ApiResponse parseProfileId(ServiceRequest request) {
		ApiResponse user=new ApiResponse();
		ServiceRequest intentData=fetchData(request);
		applyResult(intentData, user);

		try {
			JSONObject json=new JSONObject(intentData.getExtra());
			json = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());

			String result = json.getString("result");

			// Both spellings, "sucess" and "success", are accepted and case is ignored; for
			// example "SUCCESS" leads to reading userid.
			if(result.equalsIgnoreCase("sucess") || result.equalsIgnoreCase("success")){
				user.listener = ApiResponse.ResponseStatus.success;
				// getString throws when userid is missing, so a reply whose result is success but
				// which has no userid still comes back failed, with userId unset.
				user.userId=json.getString("userid");
			} else {
				user.listener = ApiResponse.ResponseStatus.failed;
				user.message = json.getString("message");
			}
		} catch (Exception e) {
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
