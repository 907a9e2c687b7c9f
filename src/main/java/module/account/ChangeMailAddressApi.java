/*
 * Sends a changed mailing address for a user and reads back whether the server accepted it.
 * sendRequest stores the params on the request and builds the URL from them, using the
 * ChangeMailField keys. parseObject delegates to parseChangeMailResult, which maps the reply's
 * result and message into an ApiResponse. parseList returns null.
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

public class ChangeMailAddressApi extends BaseWebService implements WebServiceApi {

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseChangeMailResult(request);
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request=new ServiceRequest();
		request.setEndpoint(WebEndpoint.CHANGE_MAIL_ADDRESS);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.CHANGE_MAIL_ADDRESS, params));
		return request;
	}

	/**
	 * Each constant's name is the parameter key sent to the server, because getValue returns
	 * name().
	 */
	public enum ChangeMailField implements ValueProvider {

		userid,
		m_address1,
		m_address2,
		m_city,
		m_state,
		m_zip;

		@Override
		public String getValue() {
			return name();
		}
	}

	public ApiResponse parseChangeMailResult(ServiceRequest request) {
		ApiResponse response=new ApiResponse();

		ServiceRequest intentData=fetchData(request);
		applyResult(intentData, response);
		// When applyResult has already marked the reply failed, the JSON is not read and the
		// message is fixed.
		if (response.listener == ApiResponse.ResponseStatus.failed) {
			response.message = "No Data Found.";
			response.listener = ApiResponse.ResponseStatus.failed;
		} else {
			try {
				JSONObject json = new JSONObject(intentData.getExtra());
				json = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());

				String isSuccess = json.getString("result");

				// Only the literal "sucess", in any case, counts as success; any other value gives
				// a failed status together with the server's message.
				if(isSuccess.equalsIgnoreCase("sucess")){
					response.listener = ApiResponse.ResponseStatus.success;
					response.message = json.getString("message");
				} else {
					response.listener = ApiResponse.ResponseStatus.failed;
					response.message = json.getString("message");
				}
			} catch (Exception e) {
				// A missing responseData, result or message key ends up here; the status is failed
				// and message keeps whatever applyResult set.
				response.listener = ApiResponse.ResponseStatus.failed;
			} finally {
				intentData.reset();
			}
		}

		return response;
	}

}
