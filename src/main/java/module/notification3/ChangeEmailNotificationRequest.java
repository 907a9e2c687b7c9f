/*
 * Builds and parses the change-email-notification call. sendRequest makes a ServiceRequest for the
 * CHANGE_EMAIL_NOTIFICATION endpoint from the given parameters. parseResult, also reached through
 * parseObject, fetches it and turns the JSON reply into an ApiResponse. A failure reported by
 * applyResult skips the JSON entirely and sets a fixed message instead.
 */
package module.notification3;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class ChangeEmailNotificationRequest extends BaseWebService implements
WebServiceApi {
	public ApiResponse parseResult(ServiceRequest request) {
		ApiResponse response = new ApiResponse();
		ServiceRequest data = fetchData(request);
		applyResult(data, response);
		if (response.status == ResponseStatus.failed) {
			response.message = "No Data Found.";
			response.status = ResponseStatus.failed;
		} else {
			try {
				String json = data.getExtra();
				JSONObject jsonObj = new JSONObject(json);
				JSONObject jsonGroupPast = jsonObj
						.getJSONObject(ResponseKey.responseData.name());

				// Success holds only when responseData.result equals this literal, ignoring case.
				// Both branches copy responseData.message, and a missing key throws into the
				// catch.
				if (jsonGroupPast.getString("result").equalsIgnoreCase("sucess")) {
					response.status = ResponseStatus.success;
					response.message = jsonGroupPast.getString("message");

				} else {
					response.status = ResponseStatus.failed;
					response.message = jsonGroupPast.getString("message");
				}
			} catch (Exception ex) {
				// Any JSON error forces only the failed status; message is left as applyResult set
				// it.
				response.status = ResponseStatus.failed;
			} finally {
				data.reset();
			}
		}
		return response;
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseResult(request);
	}
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		WebEndpoint wep = WebEndpoint.CHANGE_EMAIL_NOTIFICATION;
		request.setEndpoint(wep);
		String urlStr = buildUrl(wep, params);
		request.setUrl(urlStr);
		return request;
	}

}
