/*
 * Builds requests for the lesson endpoint and parses the response into a LessonData, filling the
 * lesson fields only when responseData holds a "result" value other than "failed".
 */
package module.task;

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

public class LessonParser extends BaseWebService implements WebServiceApi {

	/** The set of possible keys in a request */
	public enum LessonKey implements ValueProvider {
		userid,
		user_type,
		t_id;

		@Override
		public String getValue() {
			// Returns the constant's name, so t_id supplies the parameter key "t_id".
			return name();
		}
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest serviceRequest) {
		return null;
	}
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest dataRequest = new ServiceRequest ();
		
		// Set info on the network request
		dataRequest.setEndpoint(WebEndpoint.LESSON);
		// The params reach the request only through the URL built here.
		dataRequest.setUrl(buildUrl(WebEndpoint.LESSON, params));

		return dataRequest;
	}
	@Override
	public ResettableModel parseObject(ServiceRequest serviceRequest) {
		return parseLesson(serviceRequest);
	}
	
	public LessonData parseLesson(ServiceRequest request) {
		LessonData data = new LessonData();
	    ServiceRequest result = fetchData(request);

	    // Apply the response status info to the view model
	    applyResult(result, data);
	    
	    try {
	    	// Parse returned data JSON
	    	JSONObject obj = new JSONObject(result.getExtra());
	    	JSONObject data_obj = obj.getJSONObject(ApiResponse.ResponseKey.responseData.name());
	    	// Without a "result" key no field is read and the status stays as applyResult left it.
	    	if(data_obj.has("result")){
		    	String status_value = data_obj.getString("result");
		    	// The check ignores case, so "FAILED" also skips the fields; any other value, even
		    	// empty, counts as success.
		    	if(!status_value.equalsIgnoreCase("failed")){
		    		// Status is set before the fields are read, so a missing field throws with
		    		// success already set and later fields unset.
		    		data.status = ApiResponse.ResponseStatus.success;
				   	data.title = data_obj.getString("title");
				   	data.videoTitle = data_obj.getString("video_title");
			    	data.taskType = data_obj.getString("task_type");
			    	data.taskHeader = data_obj.getString("task_head");
			    	data.videoId = data_obj.getString("task_video");
			    	data.description = data_obj.getString("task_description");
			    	data.documentUrl = data_obj.getString("task_document_1");
			    	data.taskDocument2 = data_obj.getString("task_document_2");
		    	}
	    	}
	    } 
	    catch (Exception e) {
		e.printStackTrace();
	    }
	    finally {
	    	// Runs after both success and failure.
	    	result.reset();
	    }
	    
	    return data;
	}
}
