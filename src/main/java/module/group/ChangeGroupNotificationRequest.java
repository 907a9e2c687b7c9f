/*
 * Sends a group notification status change for a user and turns the reply into an ApiResponse with
 * a success or failed status and a message. sendRequest builds the URL from the notification_id,
 * status and userid parameters. parseObject calls fetchChangeGroupNotification, which fetches the
 * data and applies the common result. It then either reports that no data was found or reads
 * result and message from responseData.
 */
package module.group;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class ChangeGroupNotificationRequest extends BaseWebService implements WebServiceApi {
	public enum ChangeGroupNotificationKey implements ValueProvider {
		notification_id, status, userid;

		@Override
		public String getValue() {
			return name();
		}
	}

	public ApiResponse fetchChangeGroupNotification(final ServiceRequest request) {
		final ApiResponse result = new ApiResponse();
		ServiceRequest serviceRequest = fetchData(request);
		applyResult(serviceRequest, result);
		// When the common result is already failed, the body is not parsed and the message becomes
		// "No Data Found.".
		if (result.status == ResponseStatus.failed) {
			result.message = "No Data Found.";
			result.status = ResponseStatus.failed;
		} else {
			try {
				final JSONObject responseObject = new JSONObject(serviceRequest.getExtra()).getJSONObject(ResponseKey.responseData.name());
				final String results = responseObject.getString("result");
				// Success is signalled by the word "sucess" in any letter case. Any other word,
				// such as "error", marks the result failed, and the message is taken from the body
				// in both branches.
				if (results.equalsIgnoreCase("sucess")) {
					result.status = ResponseStatus.success;
					result.message = responseObject.getString("message");
				} else {
					result.status = ResponseStatus.failed;
					result.message = responseObject.getString("message");
				}
			} catch (final Exception ex) {
				// A body that cannot be read counts as a failure; the message keeps whatever was set before.
				ex.printStackTrace();
				result.status = ResponseStatus.failed;
			} finally {
				serviceRequest.reset();
			}
		}
		return result;
	}

	@Override
	public ServiceRequest sendRequest(final Map<ValueProvider, String> params) {
		final ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.CHANGE_GROUP_NOTIFICATION);
		request.setUrl(buildUrl(WebEndpoint.CHANGE_GROUP_NOTIFICATION, params));
		return request;
	}

	@Override
	public List<ResettableModel> parseList(final ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(final ServiceRequest request) {
		return fetchChangeGroupNotification(request);
	}
}
