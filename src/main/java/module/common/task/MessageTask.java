/*
 * Builds the read-all request URL from the given parameters and turns a fetched response into an
 * ApiResponse that carries the server's message. parseObject delegates to fetchMessage. That
 * method fetches the data, copies the common result fields through applyResult, then reads message
 * from the responseData object. MessageKey names the request parameters.
 */
package module.common.task;

import java.util.List;
import java.util.Map;

import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class MessageTask extends BaseWebService implements WebServiceApi {

	public ApiResponse fetchMessage(final ServiceRequest request) {
		ApiResponse result = new ApiResponse();
		ServiceRequest serviceRequest = fetchData(request);
		applyResult(serviceRequest, result);
		// Any parse failure, including a missing responseData object or message key, is only
		// printed, and the partly filled result is still returned. The request is reset in every
		// case.
		try {
			JSONObject responseObject = new JSONObject(serviceRequest.getExtra()).getJSONObject(ResponseKey.responseData.name());
			String message = responseObject.getString("message");
			if (message != null && message.length() > 0) {
				result.message = responseObject.getString("message");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			serviceRequest.reset();
		}
		return result;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.READ_ALL);
		request.setUrl(buildUrl(WebEndpoint.READ_ALL, params));
		return request;
	}

	@Override
	public List<ResettableModel> parseList(final ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return fetchMessage(request);
	}

	public enum MessageKey implements ValueProvider {
		/**
		 * getValue returns each constant's own name, so userid yields "userid" and user_type
		 * yields "user_type".
		 */
		userid, user_type;

		@Override
		public String getValue() {
			return name();
		}
	}
}
