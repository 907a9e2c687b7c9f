/*
 * Sends a wall post, uploading a file when a path is given. The constructor's path picks the
 * transport in parseResponse: image extensions go through uploadPhoto, other non-empty paths
 * through uploadVideo, and a null or empty path through fetchData with no file. On every path
 * applyResult runs on the outcome, responseData.message is copied when present and non-empty, and
 * the request is reset. sendRequest only builds the WALL_POST URL from the parameter map.
 */
package module.wall;

import android.util.Log;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseContract;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WallPostUploader extends BaseWebService implements WebServiceApi {

	/**
	 * A null or empty path means a post without an attachment.
	 */
	String path;

	public WallPostUploader(String path) {
		this.path = path;

	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
		ServiceRequest request = new ServiceRequest();

		request.setEndpoint(WebEndpoint.WALL_POST);
		request.setUrl(buildUrl(WebEndpoint.WALL_POST, parameters));

		return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseResponse(request);
	}

	public ApiResponse parseResponse(ServiceRequest request) {
		ApiResponse response = new ApiResponse();

		// Image files go up as photos, any other attachment as video.
		if (path != null && path.length() > 0) {
			// Matching is by case-insensitive file extension: "a.JPG" goes up as a photo, while "x.jpg.mp4"
			// goes up as video.
			String lowerPath = path.toLowerCase(Locale.ROOT);
			if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".gif") || lowerPath.endsWith(".jpeg")) {
				request = uploadPhoto(request, path);
				Log.e("Uploadpath", path);
			}
			else {
				request = uploadVideo(request, path);

			}
		}
		else {
			request = fetchData(request);
		}

		applyResult(request, response);

		try {

			JSONObject json = new JSONObject(request.getExtra());

			JSONObject resp = json.getJSONObject(ResponseContract.ResponseKey.responseData.name());
			// Checking has first lets a reply without "message" parse without an exception, unlike
			// the other services here.
			if (resp.has("message")) {
				String message = resp.getString("message");

				if (message != null && message.length() > 0) {
					response.message = resp.getString("message");

				}
			}

		}

		catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			// Runs after parsing whether or not it succeeded.
			request.reset();

		}

		return response;
	}

}
