/*
 * Sends sport-related profile fields and returns the server's status and message as an
 * ApiResponse. Its requests go to the FULL_ACCESS endpoint rather than an endpoint of its own.
 * sendRequest builds that URL from the parameters, and parseObject runs it through fetchResult.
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

public class SportsInfoApi extends BaseWebService implements WebServiceApi {
	
	/**
	 * Each name is sent verbatim as a key; here sports, not sport_id, carries the sport.
	 */
	public enum SportsInfoField implements ValueProvider{
		
		userid,
		zipcode,
		school,
		sports,
		graduate_month,
		graduate_year;
		
		@Override
		public String getValue() {
            return this.name();
        }
    }

	public ApiResponse fetchResult(ServiceRequest request) {
		ApiResponse result = new ApiResponse();
        ServiceRequest serviceRequest = fetchData(request);
        applyResult(serviceRequest, result);
		
        try {
        	JSONObject jobj = new JSONObject(serviceRequest.getExtra());
			// The message lives under responseData; a reply without it throws, the catch prints
			// the trace, and the status set by applyResult stands.
			jobj = jobj.getJSONObject(ResponseField.ResponseKey.responseData.name());
			String message = jobj.getString("message");
			if(message != null && message.length() > 0) {
				result.message = jobj.getString("message");
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// reset runs on every path.
			serviceRequest.reset();
		}
		
		return result;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.FULL_ACCESS);
        request.setUrl(buildUrl(WebEndpoint.FULL_ACCESS, params));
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
