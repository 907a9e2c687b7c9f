/*
 * Builds and parses the call to the CURRENT_ATHELETE endpoint. sendRequest turns a map of field
 * keys into a ServiceRequest whose URL comes from the inherited buildUrl. parseObject hands that
 * request to parseMessage, which fetches the reply, copies the common status onto an ApiResponse
 * and takes a message from the responseData object.
 */
package module.athlete;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebResponse;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class CurrentAthleteRequest extends BaseWebService implements WebServiceApi {

	/**
	 * Each constant's getValue is its own name, so the keys sent are exactly userid and
	 * is_recreational.
	 */
	public enum  CurrentAthleteField implements ValueProvider {
		userid,is_recreational;
		
		@Override
		public String getValue() {
			return name();
		}

	}
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.CURRENT_ATHELETE);
		request.setUrl(buildUrl(WebEndpoint.CURRENT_ATHELETE, parameters));
		return request;
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest request) {
		// Returns null rather than an empty list, so callers must not iterate the result.
		return null;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {
		return parseMessage(request);
	}



	public ApiResponse parseMessage(ServiceRequest context) {
		ApiResponse result = new ApiResponse();

		ServiceRequest request = fetchData(context);
		applyResult(request, result);

		try {
			JSONObject jsonObject = new JSONObject(request.getExtra());
			JSONObject resultObj = jsonObject.getJSONObject(WebResponse.ResponseKey.responseData.name());
			
			String message = resultObj.getString("message");
			// Only a non-empty message replaces what applyResult left. A missing responseData or
			// message key throws into the catch, which prints it and returns the partly filled
			// result.
			if(message!=null && message.length()>0)
			{
				
			
			result.message = resultObj.getString("message");
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs after success and failure alike, so the fetched request is always reset before
			// returning.
			request.reset();
		}

		return result;
	}

	

}
