/*
 * Builds and parses the unfollow request. sendRequest makes a ServiceRequest for the UNFOLLOW
 * endpoint, with a URL built from the query map. parseResponse fetches it, applies the shared
 * result with applyResult, and then reads result and message from responseData. parseObject
 * returns that ApiResponse as a ResettableModel, and parseList returns null.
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

public class UnfollowHandler extends BaseWebService implements WebServiceApi {
	
	public static enum UnfollowField implements ValueProvider{
		poster_id,
		poster_type,
		userid,
		usertype,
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
		serviceRequest.setEndpoint(WebEndpoint.UNFOLLOW);
		serviceRequest.setUrl(this.buildUrl(WebEndpoint.UNFOLLOW, queryParams));					
		return serviceRequest;
	}
	
    
	public ApiResponse parseResponse(ServiceRequest serviceRequest) {
		
		
		ApiResponse apiResponse = new ApiResponse();
		ServiceRequest returnedServiceRequest = fetchData(serviceRequest);		
		applyResult(returnedServiceRequest, apiResponse);
		
		try {	
			
			JSONObject rootObj = new JSONObject(returnedServiceRequest.getExtra());			
			JSONObject responseData = rootObj.getJSONObject(ResponseKey.responseData.name());										
			// A missing result key becomes null here, which the check below treats as success.
			String result = (String)(responseData.has("result") == true?responseData.getString("result"):null);
			
			// Only a result equal to failed, ignoring case, counts as failure; any other text or
			// an absent key gives success. On this path message is required, so a missing one
			// throws and leaves the status failed with no message.
			if (result != null && result.length()>0 && result.equalsIgnoreCase("failed"))
			{
				apiResponse.status = ResponseStatus.failed;
				apiResponse.message = responseData.getString("message");				
			}
			else{
				apiResponse.status = ResponseStatus.success;
				if (responseData.has("message"))
					apiResponse.message = responseData.getString("message");
				
			}						
		    
		}catch(Exception ex){
			ex.printStackTrace();
		}
		finally{
			// Resets the returned request even after a parse error.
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
