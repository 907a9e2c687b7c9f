/*
 * Queries the personal info 2 rec endpoint and turns the reply into an ApiResponse with status and
 * optional message. It follows the same path as PersonalInfo2Api: sendRequest builds the URL from
 * the parameters, parseObject calls fetchResult, and parseList returns null.
 */
package module.profile3;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

public class PersonalInfo2RecApi extends BaseWebService implements WebServiceApi {
	
	public ApiResponse fetchResult(ServiceRequest request) {
		ApiResponse result = new ApiResponse();
        ServiceRequest serviceRequest = fetchData(request);
		
        // applyResult sets the status first, so the message parse below can fail without losing
        // it.
        applyResult(serviceRequest, result);
		
        try {
        	JSONObject jobj = new JSONObject(serviceRequest.getExtra());
			jobj = jobj.getJSONObject(ResponseField.ResponseKey.responseData.name());
			String message = jobj.getString("message");
			// An empty message leaves result.message as it was; a missing one throws and is caught
			// below.
			if(message != null && message.length() > 0) {
				result.message = jobj.getString("message");
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			serviceRequest.reset();
		}
		
		return result;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.PERSONAL_INFO2_REC);
        request.setUrl(buildUrl(WebEndpoint.PERSONAL_INFO2_REC, params));
        return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return fetchResult(request);
	}
}
