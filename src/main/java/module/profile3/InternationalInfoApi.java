/*
 * Submits international profile details and converts the reply into an ApiResponse with status and
 * server message. sendRequest puts the given parameters into a URL for the international info
 * endpoint. fetchResult runs the request, copies the status through applyResult, then reads
 * responseData.message from the reply text held in getExtra. parseObject is the entry point that
 * returns that response, while parseList always returns null.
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

public class InternationalInfoApi extends BaseWebService implements WebServiceApi {
	
	/**
	 * getValue returns the constant's name, so each name is the literal parameter key, and
	 * athlete_pursuite and past_jobtitle go out with exactly that spelling.
	 */
	public enum InternationalInfoField implements ValueProvider{
		
		athlete_pursuite,
		comp_level,
		where_train,
		birth_date,
		birth_month,
		birth_year,
		userid,
		zipcode,
		country_id,
		country,
		state,
		city,
		school,
		degree,
		sports,
		graduate_month,
		graduate_year,
		job_title,
		company,
		past_jobtitle,
		past_company,
		school_id;
		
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
			// Example: an extra of {"responseData":{"message":"Saved"}} sets result.message to
			// Saved; without the key the exception is caught and message stays unset.
			JSONObject jobj = new JSONObject(serviceRequest.getExtra());
			jobj = jobj.getJSONObject(ResponseField.ResponseKey.responseData.name());
			String message = jobj.getString("message");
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
        request.setEndpoint(WebEndpoint.INTERNATIONAL_INFO);
        request.setUrl(buildUrl(WebEndpoint.INTERNATIONAL_INFO, params));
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
