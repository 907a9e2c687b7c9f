/*
 * Sends an edit request to the EDIT_FITNESS endpoint and turns the reply into an ApiResponse.
 * sendRequest only builds the URL from the given key/value map. parseResponse then performs the
 * call through the inherited fetchData, and applyResult copies the common outcome onto the
 * response. After that, the message inside responseData is copied when it is non-empty.
 * parseObject delegates to parseResponse, and list parsing yields null.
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

public class EditFitnessTask extends BaseWebService implements WebServiceApi {

    /**
     * Each key's URL name is the constant's own name, e.g. fitness_app gives "fitness_app".
     */
    public enum EditFitnessKey implements ValueProvider {
        userid, fitness_app, trait;

        @Override
        public String getValue() {
            return name();
        }
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> urlData) {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.EDIT_FITNESS);
        serviceRequest.setUrl(buildUrl(WebEndpoint.EDIT_FITNESS, urlData));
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
    	// A missing responseData object or message key makes getString or getJSONObject throw; the
    	// exception is printed and the response keeps what applyResult set.
    	try{
            JSONObject outerMost = new JSONObject(incomingRequest.getExtra());
            JSONObject jsonResponse = outerMost.getJSONObject(ResponseKey.responseData.name());
            String error = jsonResponse.getString("message");
            // An empty message is skipped, so it cannot overwrite a message already set by
            // applyResult.
            if(error!=null && error.length()>0)
            	response.message=jsonResponse.getString("message");
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally {
            // reset runs in finally, whether parsing succeeded or not, and only after the payload
            // has been read.
            incomingRequest.reset();
        }
        return response;
    }
    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }

	
}
