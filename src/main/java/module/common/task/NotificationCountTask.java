/*
 * Requests the notification count for a user id and reads the count out of the fetched response.
 * sendRequest builds the URL from the parameters. parseObject runs fetchNotificationCount, which
 * fetches the data, applies the common result fields, then takes the count from responseData.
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

public class NotificationCountTask extends BaseWebService implements WebServiceApi {

	public enum NotificationCountKey implements ValueProvider {
		userid;

		@Override
		public String getValue() {
			// The parameter key is the constant's name, so userid gives "userid".
			return name();
		}
	}

	public ApiResponse fetchNotificationCount(final ServiceRequest request) {
		ApiResponse result = new ApiResponse();
		ServiceRequest serviceRequest = fetchData(request);
		applyResult(serviceRequest, result);
		try {
			JSONObject responseObject = new JSONObject(serviceRequest.getExtra()).getJSONObject(ResponseKey.responseData.name());
			// The count is read as text from the key "notication"; if that key is missing,
			// getString throws and notificationCount stays unset.
			String localnotification = responseObject.getString("notication");
			if (localnotification != null && localnotification.length() > 0) {
				result.notificationCount = responseObject.getString("notication");
			}
		} catch (Exception ex) {
			// Errors are printed rather than raised, and the reset in finally runs whether or not
			// parsing succeeded.
			ex.printStackTrace();
		} finally {
			serviceRequest.reset();
		}
		return result;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.NO_OF_NOTIFICATION);
		request.setUrl(buildUrl(WebEndpoint.NO_OF_NOTIFICATION, params));
		return request;
	}

	@Override
	public List<ResettableModel> parseList(final ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return fetchNotificationCount(request);
	}
}
