/*
 * Requests the server time endpoint and maps its response data into an ApiResponse. Along with the
 * time, it reads a title, description, image URL, Android app link, latest-app flag and button
 * caption. parseObject delegates to fetchServerTime, which fetches the data, applies the common
 * result fields, parses responseData and always resets the request.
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

public class ServerTimeTask extends BaseWebService implements WebServiceApi {

	public ApiResponse fetchServerTime(final ServiceRequest request) {
		ApiResponse result = new ApiResponse();
		ServiceRequest serviceRequest = fetchData(request);
		applyResult(serviceRequest, result);
		try {
			JSONObject responseObject = new JSONObject(serviceRequest.getExtra()).getJSONObject(ResponseKey.responseData.name());
			String message = responseObject.getString("time");
			// The other fields are read only when time is non-empty, and they are read in order.
			// If one key is missing, say title, getString throws: serverTime and imageUrl stay set
			// while title and every later field stay unset.
			if (message != null && message.length() > 0) {
				result.serverTime = responseObject.getString("time");
				result.imageUrl = responseObject.getString("image_url");
				result.title = responseObject.getString("title");
				result.description = responseObject.getString("description");
				result.appLinkAndroid = responseObject.getString("app_link_android");
				result.isLatestApp = responseObject.getString("is_letest_app");
				result.buttonCaption = responseObject.getString("button_caption");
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
		request.setEndpoint(WebEndpoint.SERVER_TIME);
		request.setUrl(buildUrl(WebEndpoint.SERVER_TIME, params));
		return request;
	}

	@Override
	public List<ResettableModel> parseList(final ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return fetchServerTime(request);
	}
}
