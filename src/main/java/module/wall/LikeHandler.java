/*
 * Builds and parses the like request for a wall post. sendRequest makes a ServiceRequest for the
 * WALLLIKE endpoint, with its URL built from the query map. parseResponse fetches that request,
 * copies the shared result into a new ApiResponse through applyResult, then reads status and
 * message from the responseData object of the JSON reply. parseObject returns that same
 * ApiResponse cast to ResettableModel, and parseList returns null.
 */
package module.wall;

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

public class LikeHandler extends BaseWebService implements WebServiceApi {

	/**
	 * Query parameter keys; getValue returns the constant's own name, such as post_id.
	 */
	public static enum LikeField implements ValueProvider {
		post_id,
		user_type,
		userid,
		val,
		m_id,
		site_type;
		
		@Override
		public String getValue() {
			return name();
		}
	}
		
	@Override
	public ServiceRequest sendRequest(Map <ValueProvider,String> queryParams)
	{		
		ServiceRequest serviceRequest = new ServiceRequest();
		serviceRequest.setEndpoint(WebEndpoint.WALLLIKE);	
		serviceRequest.setUrl(this.buildUrl(WebEndpoint.WALLLIKE,queryParams));					
		return serviceRequest;
	}
	
	public ApiResponse parseResponse(ServiceRequest serviceRequest) {
		ApiResponse apiResponse = new ApiResponse();
		ServiceRequest returnedServiceRequest = fetchData(serviceRequest);
		
		applyResult(returnedServiceRequest, apiResponse);

		try {
			JSONObject rootObj = new JSONObject(
					returnedServiceRequest.getExtra());
			JSONObject dataObj = rootObj
					.getJSONObject(ResponseKey.responseData.name());

			// Without a result key the status keeps whatever applyResult set; any value other than
			// success, compared ignoring case, marks it failed.
			if (dataObj.has("result")) {
				if (dataObj.getString("result").equalsIgnoreCase(
						ResponseStatus.success.name())) {
					apiResponse.status = ResponseStatus.success;
				}
					
				else {
					apiResponse.status = ResponseStatus.failed;
				}

			}
			// getString throws if message is missing; the catch then logs it and keeps the status
			// already set.
			String message = dataObj.getString("message");
			if( message != null && message.length() >0)
				apiResponse.resultMessage = dataObj.getString("message");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after a parse error, so the returned request is always reset.
			returnedServiceRequest.reset();
		}
		
		return apiResponse;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest serviceRequest) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest serviceRequest) {

		return (ResettableModel)parseResponse(serviceRequest);
	}
}
