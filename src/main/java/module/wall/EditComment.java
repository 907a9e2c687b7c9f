/*
 * Sends an edited comment to the EDIT_COMMENT endpoint and returns the server's message.
 * Parameters come from a map keyed by EditCommentParam, and sendRequest only builds the URL from
 * them. parseObject, through parseResponse, does the fetch, applies the base result, copies
 * responseData.message and resets the request. No status is read from the reply body.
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

public class EditComment extends BaseWebService implements WebServiceApi {


	public static enum EditCommentParam implements ValueProvider{

		/**
		 * getValue returns each constant's name, which is the key the caller's value is sent
		 * under.
		 */
		userid,mode,post_id,poster_comment,comm_id;

		@Override
		public String getValue() {
			return name();
		}

	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
		ServiceRequest request = new ServiceRequest();

		request.setEndpoint(WebEndpoint.EDIT_COMMENT);
		request.setUrl(buildUrl(WebEndpoint.EDIT_COMMENT, parameters));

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

			// A missing "message" key throws here and skips to the catch, so response.message is
			// left as applyResult set it.
			String message = resp.getString("message");




					if(message!=null&& message.length()>0){
						response.message = resp.getString("message");

					}



		} catch (Exception ex) {
			// Parse errors are printed and swallowed, and the caller still gets the response
			// object.
			ex.printStackTrace();
		} finally {
			request.reset();

		}


		return response;


	}

}
