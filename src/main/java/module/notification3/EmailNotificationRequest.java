/*
 * Fetches and parses a user's email notification settings. sendRequest builds a ServiceRequest for
 * the EMAIL_NOTIFICATION endpoint from a map keyed by EmailNotificationParam. parseSettings,
 * reached through parseObject, fetches that request and fills a NotificationSettings. Each
 * preference arrives as a string inside the responseData object of the JSON reply and is copied
 * unchanged into the matching field, which NotificationSettingsTask later reads.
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

public class EmailNotificationRequest extends BaseWebService implements
WebServiceApi {
	/**
	 * The single key, userid, is sent under its constant name.
	 */
	public enum EmailNotificationParam implements ValueProvider {
		userid;

		@Override
		public String getValue() {
			return name();
		}
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		WebEndpoint wep = WebEndpoint.EMAIL_NOTIFICATION;
		request.setEndpoint(wep);
		String urlStr = buildUrl(wep, params);
		request.setUrl(urlStr);
		return request;
	}

	public NotificationSettings parseSettings(ServiceRequest request) {

		NotificationSettings response = new NotificationSettings();
		ServiceRequest data = fetchData(request);
		applyResult(data, response);
		// applyResult has already classified the fetch; on failure the JSON is never read and
		// errorMessage gets a fixed text.
		if (response.status == ResponseStatus.failed) {
			response.errorMessage = "No Data Found.";
			response.status = ResponseStatus.failed;
		} else {
			try {
				String json = data.getExtra();
				JSONObject jsonObj = new JSONObject(json);
				JSONObject jsonGroupPast = jsonObj
						.getJSONObject(ResponseKey.responseData.name());

				// The presence of receive_newsletter marks a settings payload; without it the
				// reply is treated as an error carrying a message. The other keys are optional,
				// and an absent one leaves its field null, which the task treats as no change to
				// its control.
				if (jsonGroupPast.has("receive_newsletter")) {
					response.receiveNewsletter = jsonGroupPast
							.getString("receive_newsletter");

					if (jsonGroupPast.has("receive_connection_requests")) {
						response.receiveConnectionRequests = jsonGroupPast
								.getString("receive_connection_requests");
					} 
					if (jsonGroupPast.has("receive_inbox_communications")) {
						response.receiveInboxCommunications = jsonGroupPast
								.getString("receive_inbox_communications");
					} 
					if (jsonGroupPast.has("job_mail")) {
						response.jobMail = jsonGroupPast
								.getString("job_mail");
					} 
					if (jsonGroupPast.has("profile_information")) {
						response.profileInformation = jsonGroupPast
								.getString("profile_information");
					}
					
					if (jsonGroupPast.has("recommendations")) {
						response.recommendations = jsonGroupPast
								.getString("recommendations");
					}
					if (jsonGroupPast.has("comment_mail_status")) {
						response.commentMailStatus = jsonGroupPast
								.getString("comment_mail_status");
					}
				} else {
					response.status = ResponseStatus.failed;
					response.errorMessage = jsonGroupPast.getString("message");
				}

			} catch (Exception ex) {
				// A malformed reply or a missing message key lands here, and errorMessage is then
				// left unset.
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
		return parseSettings(request);
	}
}
