/*
 * Asks the server to delete a post and returns the server's message. sendRequest builds a
 * DELETE_POST ServiceRequest from a map keyed by DeleteParam, and parseObject forwards that
 * request to parseResponse. parseResponse runs fetchData and applyResult, copies
 * responseData.message into the ApiResponse and resets the request. No status is read from the
 * reply body, so callers get what applyResult set plus the message.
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

public class DeletePost extends BaseWebService implements WebServiceApi {


	public static enum DeleteParam implements ValueProvider{

		userid,postid;

		@Override
		public String getValue() {
			return name();
		}

	}
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
		ServiceRequest request = new ServiceRequest();

		request.setEndpoint(WebEndpoint.DELETE_POST);
		request.setUrl(buildUrl(WebEndpoint.DELETE_POST, parameters));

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

			// getString throws when "message" is absent, which lands in the catch below and leaves
			// response.message untouched.
			String message = resp.getString("message");




					// An empty message is not copied, so response.message keeps whatever
					// applyResult gave it.
					if(message!=null&& message.length()>0){
						response.message= resp.getString("message");

					}


		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			request.reset();

		}


		return response;

	}
}
