/*
 * Requests a preview of a link and reads its title, description, image, video, URL and image size.
 * sendRequest builds a PREVIEW request from a map keyed by PreviewParam, and parseObject passes it
 * to parseResponse. parseResponse runs fetchData and applyResult, copies seven string fields from
 * responseData into the ApiResponse and resets the request, whether parsing succeeded or not.
 */
package module.wall;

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
import java.util.Map;

public class LinkPreview extends BaseWebService implements WebServiceApi {


	public static enum PreviewParam implements ValueProvider{



		/**
		 * getValue returns the constant's name, so these names are the keys the post data and
		 * requested image size are sent under.
		 */
		post_data,image_width,image_height;

		@Override
		public String getValue() {
			return name();
		}

	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
		ServiceRequest request = new ServiceRequest();

		request.setEndpoint(WebEndpoint.PREVIEW);

		request.setUrl(buildUrl(WebEndpoint.PREVIEW, parameters));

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

		request = fetchData(request);

		applyResult(request, response);

		try {

			JSONObject json = new JSONObject(request.getExtra());
			JSONObject resp = json.getJSONObject(ResponseContract.ResponseKey.responseData.name());


			// Fields are read in this order and getString throws on the first missing key. A reply
			// without "images" therefore keeps title and description but leaves the image, video,
			// URL and size fields unset.
			response.title = resp.getString("previewInputTitle");
			response.description = resp.getString("previewInputDescription");
			response.imageUrl = resp.getString("images");
			response.videoUrl = resp.getString("previewInputVideo");
			response.url = resp.getString("previewInputUrl");
			// Width and height are kept as strings, not numbers.
			response.imageWidth = resp.getString("image_width");
			response.imageHeight = resp.getString("image_height");


		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			request.reset();

		}


		return response;

	}

}
