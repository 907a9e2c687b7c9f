/*
 * Wraps the status-changing endpoint. sendRequest builds a request whose URL carries the
 * StatusParam values. parseObject fetches it and copies the "status" and "message" fields of
 * responseData into an ApiResponse. parseList returns null.
 */
package module.status;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ServiceConstants;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class StatusFetcher extends BaseWebService implements WebServiceApi{


	public StatusFetcher() {
		super();
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseStatusResponse(request);
	}
	

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}



	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request= new ServiceRequest();
		request.setEndpoint(WebEndpoint.OPEN_NETWORK);
		request.setUrl(buildUrl(WebEndpoint.OPEN_NETWORK, params));
		return request;
	}
	

	public ApiResponse parseStatusResponse(ServiceRequest request) {

		ApiResponse serviceResponse = new ApiResponse();
		ServiceRequest result = fetchData(request);
		applyResult(result, serviceResponse);
		try {
			JSONObject json = new JSONObject(result.getExtra());
			JSONObject statusJson = json.getJSONObject(ServiceConstants.ResponseKey.responseData.name());
			
			// A missing "status" key sets statusCode to null rather than leaving it untouched;
			// message is only set when present.
			if (statusJson.has("status"))
			{
				String status = statusJson.getString("status");
				serviceResponse.statusCode = status;
			}
			else 
				serviceResponse.statusCode = null;
			
			if (statusJson.has("message"))
				serviceResponse.message = statusJson.getString("message");
			

		} catch (Exception e) {
			// On a parse error the fields that applyResult filled are kept, and statusCode or
			// message may stay unset.
			e.printStackTrace();
		} finally {
			result.reset();
		}
		return serviceResponse;
	}


	/**
	 * Parameters required for the given API.
	 */
	public enum StatusParam implements ValueProvider{
		/**
		 * Constant names double as request keys through getValue: "userid", "status" and
		 * "activity".
		 */
		userid,status,activity;

		@Override
		public String getValue() {
			return name();
		}
	}
}
