/*
 * Builds the change-account-info request and turns its JSON reply into an ApiResponse. sendRequest
 * makes a ServiceRequest for the CHANGE_ACCOUNT_INFO endpoint, with a URL built from that endpoint
 * and a map keyed by AccountInfoField values. parseObject hands a request to parseAccountResponse,
 * which calls fetchData, lets applyResult set a first status, and reads the responseData JSON only
 * when that status is not failed.
 */
package module.accountinfo;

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

public class AccountInfoResponseParser extends BaseWebService implements WebServiceApi {

	public ApiResponse parseAccountResponse(ServiceRequest request) {

		ApiResponse apiResponse = new ApiResponse();
		// The request returned by fetchData, not the argument, is the one read and reset below.
		request = fetchData(request);

		// If applyResult marks the response failed, JSON parsing is skipped, the message becomes
		// "No Data Found." and the request is not reset.
		applyResult(request, apiResponse);
		
		if(apiResponse.status == ResponseStatus.failed) {
			apiResponse.message = "No Data Found.";
			apiResponse.status = ResponseStatus.failed;
		}
		else {
			
			try {
				
				// Expects "result" and "message" under the responseData key. A parse error is
				// printed and marks the response failed.
				JSONObject rootObject = new JSONObject(request.getExtra()).getJSONObject(ResponseKey.responseData.name());		
				String result = rootObject.getString("result");
				
				// Either spelling, "sucess" or "success", counts as success in any case; any other
				// result is failed but still carries the server's message.
				if (result.equalsIgnoreCase("sucess")||result.equalsIgnoreCase("success")) {
					
					apiResponse.status = ResponseStatus.success;
					apiResponse.message = rootObject.getString("message");
				}
				else {
					apiResponse.status = ResponseStatus.failed;
					apiResponse.message = rootObject.getString("message");
				}
				
			}
			catch(Exception e) {
				
				e.printStackTrace();
				apiResponse.status = ResponseStatus.failed;
				apiResponse.message = "No Data Found.";
			}
			finally {
				// Runs after success, failure or a parse error, so every path through the try
				// resets the request.
				request.reset();
			}
		}
		
		return apiResponse;		
	}

	public enum AccountInfoField implements ValueProvider{
		
		userid,fname,lname,new_password,email,mobile_no,gender,address,mobile_career,ethnicity,zipcode,password,password_type;
		
		/**
		 * The value is the constant's own name, e.g. mobile_no gives "mobile_no".
		 */
		public String getValue() {
			return name();
		}
	}

	@Override
	public ServiceRequest sendRequest(
			Map<ValueProvider, String> sendRequest) {

		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.CHANGE_ACCOUNT_INFO);
		request.setUrl(buildUrl(WebEndpoint.CHANGE_ACCOUNT_INFO,sendRequest));
		return request;
	
	}

	@Override
	public List<ResettableModel> parseList(
			ServiceRequest serviceRequest) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest serviceRequest) {
		
		// Returns the ApiResponse from parseAccountResponse, which this return type shows is a
		// ResettableModel.
		return parseAccountResponse(serviceRequest);
		
	}
	
}
