/*
 * Sends secondary personal details such as school, degree, gender and contact numbers, and reduces
 * the reply to an ApiResponse with status and message. sendRequest encodes the parameters into the
 * personal info 2 URL. parseObject runs fetchResult, which fetches, applies the status, then pulls
 * responseData.message from the reply text.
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

public class PersonalInfo2Api extends BaseWebService implements WebServiceApi {
	
	/**
	 * The constant names are the literal keys sent, so birth_d, birth_m and birth_y stay short
	 * here while PersonalInfoField spells them out.
	 */
	public enum PersonalInfo2Field implements ValueProvider{
		
		school,
		degree,
		userid,
		gender,
		ethnicity,
		birth_d,
		birth_m,
		birth_y,
		mobile_no,
		mobile_career,
		second_email,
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
        	JSONObject jobj = new JSONObject(serviceRequest.getExtra());
			jobj = jobj.getJSONObject(ResponseField.ResponseKey.responseData.name());
			String message = jobj.getString("message");
			if(message != null && message.length() > 0) {
				result.message = jobj.getString("message");
			}
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			// reset runs in finally, so it also happens after a parse failure.
			serviceRequest.reset();
		}
		
		return result;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.PERSONAL_INFO2);
        request.setUrl(buildUrl(WebEndpoint.PERSONAL_INFO2, params));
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
