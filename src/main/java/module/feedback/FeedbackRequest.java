/*
 * Builds and parses the feedback web-service call. sendRequest turns a parameter map keyed by
 * FeedbackParam into a ServiceRequest for the FEEDBACK endpoint. parseResult, also reached through
 * parseObject, fetches that request and maps the server's JSON reply onto an ApiResponse status
 * and message. The inherited fetchData and applyResult run first. The JSON is read only when
 * applyResult has not already marked the response failed.
 */
package module.feedback;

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

public class FeedbackRequest extends BaseWebService implements
		WebServiceApi {

	/**
	 * Each constant's name is the key handed to buildUrl, so renaming a constant changes the key
	 * that is sent; for example, subject is sent as "subject".
	 */
	public enum FeedbackParam implements ValueProvider {
		userid, subject, message;

		@Override
		public String getValue() {
			return name();
		}

	}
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

				// The result field is compared ignoring case, so "SUCCESS" also counts. A missing
				// result or message key makes getString throw, and the catch below turns that into
				// failed.
				if (jsonGroupPast.getString("result").equalsIgnoreCase("success")) {
					response.status = ResponseStatus.success;
					response.message = jsonGroupPast.getString("message");

				} else {
					response.status = ResponseStatus.failed;
					response.message = jsonGroupPast.getString("message");
				}
			} catch (Exception ex) {
				response.status = ResponseStatus.failed;
			} finally {
				data.reset();
			}
		}
		return response;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		WebEndpoint wep = WebEndpoint.FEEDBACK;
		request.setEndpoint(wep);
		String urlStr = buildUrl(wep, params);
		request.setUrl(urlStr);
		return request;
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseResult(request);
	}

}
