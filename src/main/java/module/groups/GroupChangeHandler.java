/*
 * Builds the request for the change-group-notification endpoint and turns its reply into an
 * ApiResponse that carries the server's message. sendRequest puts the endpoint, the parameters and
 * the built URL on a new ServiceRequest. parseResult fetches that request's data, applies the
 * common result fields, then reads responseData.message. parseObject hands off to parseResult, and
 * parseList returns null.
 */
package module.groups;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class GroupChangeHandler extends BaseWebService implements
		WebServiceApi {
	

	public ApiResponse parseResult(ServiceRequest data) {

		ApiResponse response = new ApiResponse();
		ServiceRequest activeData = fetchData(data);
		// Whatever applyResult copies into the response is set before the JSON is parsed, so it
		// stays set even if the parsing below throws.
		applyResult(activeData, response);

		try {
			JSONObject jsonData = new JSONObject(activeData.getExtra())
					.getJSONObject(ResponseKey.responseData.name());

			// org.json's getString throws when "message" is absent; the catch below then leaves
			// response.message as applyResult left it.
			String message = jsonData.getString("message");

			if (message != null && message.length() > 0) {
				response.message = String.valueOf(jsonData
						.getString("message"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after success and after failure alike, so the fetched data is reset once per
			// call.
			activeData.reset();
		}

		return response;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {

		ServiceRequest data = new ServiceRequest();
		data.setEndpoint(WebEndpoint.CHANGE_GROUP_NOTIFICATION);
		data.setParams(params);
		data.setUrl(buildUrl(WebEndpoint.CHANGE_GROUP_NOTIFICATION, params));

		return data;
	}

	/**
	 * Since getValue returns the constant's name, the request parameters are named "userid",
	 * "status" and "request_type".
	 */
	public static enum ChangeGroupKey implements ValueProvider {
		userid, status, request_type;

		@Override
		public String getValue() {
			return name();
		}
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest data) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest data) {
		return parseResult(data);
	}
}
