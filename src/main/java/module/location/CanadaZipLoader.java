/*
 * Validates a Canadian postal code through the ZIP_CODE_VALIDATE_CANADA endpoint and maps the
 * reply into a ZipResult. parseResponse fetches the request, applies the status to the model, then
 * reads result. On success it reads locationid and location, otherwise message. parseObject
 * delegates to it, while parseList returns null.
 */
package module.location;

import java.util.List;
import java.util.Map;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class CanadaZipLoader extends BaseWebService implements WebServiceApi {
	public static enum CanadaZipKey implements ValueProvider {
	    zipcode;
	    
	    @Override
	    public String getValue() {
	        // The query key is the constant's own name, "zipcode".
	        return name();
	    }
	}
	public ZipResult parseResponse(ServiceRequest request){
		ZipResult model = new ZipResult();
		request = fetchData(request);
		applyResult(request, model);
		try {
			JSONObject json;
			json = new JSONObject(request.getExtra());
			json = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			if(json.has("result")){
				model.result = json.getString("result");
				// The comparison ignores case, so "SUCCESS" or "Success" also fill the location
				// fields.
				if(model.result.equalsIgnoreCase("success")){
					model.locationId = json.getString("locationid");
					model.location= json.getString("location");
				}else{
					model.message = json.getString("message");
				}
			}
		} catch (Exception e) {
			// Any parse error returns the model with only the fields set so far; the finally block
			// still resets the request first.
			return model;
		}finally{
			request.reset();
		}
		return model;
	}
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.ZIP_CODE_VALIDATE_CANADA);
		request.setUrl(buildUrl(WebEndpoint.ZIP_CODE_VALIDATE_CANADA, params));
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
}
