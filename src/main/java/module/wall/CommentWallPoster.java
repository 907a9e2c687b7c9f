/*
 * Posts a comment to a wall post and reports whether the server accepted it. sendRequest turns a
 * map keyed by CommentParam into a ServiceRequest for the COMMENT_WALL_POST endpoint, and the
 * caller hands that same request to parseObject, which calls parseResponse. parseResponse runs
 * fetchData and applyResult, then reads responseData.result and responseData.message from the
 * returned JSON into an ApiResponse. It resets the request when done.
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

public class CommentWallPoster extends BaseWebService implements WebServiceApi {


	/**
	 * getValue returns the constant's own name, so each constant spells its parameter key exactly,
	 * and renaming one changes the key it reports.
	 */
	public static enum CommentParam implements ValueProvider {

		userid,user_type,post_id,groupid,poster_comment,comm_id,mode,is_master,m_id,site_type;

		@Override
		public String getValue() {
			return name();
		}

	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
		ServiceRequest request = new ServiceRequest();

		request.setEndpoint(WebEndpoint.COMMENT_WALL_POST);
		request.setUrl(buildUrl(WebEndpoint.COMMENT_WALL_POST, parameters));

		return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		// This endpoint yields a single ApiResponse, so the list form returns null.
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

			String message = resp.getString("result");



			// The check ignores case, so "Success" counts and any other value, such as "error",
			// marks the response failed. Both branches read "message", so a reply without it
			// throws before status is set.
			if(message.equalsIgnoreCase("success")){
				response.message = resp.getString("message");
				response.status = ResponseContract.ResponseStatus.success;
			}else{
				response.message = resp.getString("message");
				response.status = ResponseContract.ResponseStatus.failed;
			}


		} catch (Exception ex) {
			// Bad JSON or a missing key ends parsing here. The response keeps whatever applyResult
			// and the steps before the failure put in it.
			ex.printStackTrace();
		} finally {
			// Runs on success and failure alike, after the JSON has been read from getExtra.
			request.reset();

		}


		return response;

	}

}
