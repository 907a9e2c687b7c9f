/*
 * Sends an edit request to the EDIT_TRAIT endpoint, with URL parameters taken from the caller's
 * map, and turns the reply into an ApiResponse. parseResponse fetches the reply, lets applyResult
 * fill the common fields, and then copies a non-empty message from the responseData object.
 * parseObject delegates to it, while parseList returns null.
 */
package module.fitness;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;

public class EditTraitTask extends BaseWebService implements WebServiceApi {

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> urlData) {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.EDIT_TRAIT);
        serviceRequest.setUrl(buildUrl(WebEndpoint.EDIT_TRAIT, urlData));
        return serviceRequest;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseResponse(request);
    }

    public ApiResponse parseResponse(ServiceRequest request){
    	ApiResponse response = new ApiResponse();
    	ServiceRequest incomingRequest = fetchData(request);
    	applyResult(incomingRequest, response);
    	// Parse errors, such as a reply without responseData or without a message key, are caught
    	// and printed, and the partly filled response is still returned.
    	try{
            JSONObject outerMost = new JSONObject(incomingRequest.getExtra());
            JSONObject jsonResponse = outerMost.getJSONObject(ResponseKey.responseData.name());
            String error = jsonResponse.getString("message");
            // The message is copied only when it is non-empty, so a blank one leaves applyResult's
            // value in place.
            if(error!=null && error.length()>0)
            	response.message=jsonResponse.getString("message");
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally {
            // This runs on every path, so the request is reset even when parsing throws.
            incomingRequest.reset();
        }
        return response;
    }
    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }

	
}
