/*
 * Builds requests for the internship endpoint and parses the response into an InternshipReport.
 * parseInternship fetches the data, applies the response status to the report, then reads the
 * score and points strings and three groups of tasks, each group ordered by its numeric keys. Any
 * exception ends parsing where it happens and is only printed, so the report keeps the fields
 * already set; the fetched request is reset in every case.
 */
package module.task;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class InternshipParser extends BaseWebService implements WebServiceApi {

	// API response keys
	public enum TaskKey implements module.common.endpoint.ApiResponse {
		/**
		 * Each constant's name is the JSON key the task readers look up, so a constant must be
		 * spelled exactly as the response spells its key.
		 */
		task_id,task_title,task_type,task_aproved,task_aproved_status,task_upload_doc,task_eval,int_task_id
	}
	
	/** The set of possible keys in a request */
	public enum UserKey implements ValueProvider {
		userid,
		user_type;

		@Override
		public String getValue() {
			// Returns the constant's name, so userid supplies the parameter key "userid".
			return name();
		}
	}

	@Override
	public List<ResettableModel> parseList(ServiceRequest serviceRequest) {
		// Always returns null; this endpoint is read as one report through parseObject.
		return null;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest dataRequest = new ServiceRequest ();
		
		// Set info on the network request
		dataRequest.setEndpoint(WebEndpoint.INTERNSHIP);
		// Params are kept on the request as well as encoded into its URL.
		dataRequest.setParams(params);
		dataRequest.setUrl(buildUrl(WebEndpoint.INTERNSHIP, params));

		return dataRequest;
	}
	@Override
	public ResettableModel parseObject(ServiceRequest serviceRequest) {
		return parseInternship(serviceRequest);
	}
	
	public InternshipReport parseInternship(ServiceRequest request) {
		InternshipReport report = new InternshipReport();
        // One sorted map per task group, keyed by the integer value of each JSON key: keys "10",
        // "2" and "1" come out as 1, 2, 10, where string order would give 1, 10, 2.
        SortedMap<Integer,TaskItem> map= new TreeMap<Integer,TaskItem>();
        SortedMap<Integer,TaskItem> map1= new TreeMap<Integer,TaskItem>();
        SortedMap<Integer,TaskItem> map2= new TreeMap<Integer,TaskItem>();
	    ServiceRequest result = fetchData(request);

	    // Apply the response status info to the view model
	    applyResult(result, report);

	    // Status is applied before this block, so a body that fails to parse still leaves the
	    // report with the fetched status.
	    try {
	    	// Parse returned data JSON
	    	JSONObject obj = new JSONObject(result.getExtra());
	    	// Without a responseData object this throws and every report field below stays unset.
	    	JSONObject dataObj = obj.getJSONObject(ApiResponse.ResponseKey.responseData.name());

	    	report.orientationVideo = dataObj.getString("Orientation_Video");
	    	report.taskAgreement = dataObj.getString("task_agreement");
	    	report.myScore = dataObj.getString("my_score");
	    	// Each of the four During_Internship objects must hold both total and eval; getString
	    	// throws on a missing key, stopping the parse there with later fields unset.
	    	JSONObject dataObj3 = dataObj.getJSONObject("My_Points_During_Internship");
	    	report.myPointsTotal = dataObj3.getString("total");
	    	report.myPointsEval = dataObj3.getString("eval");
	    	JSONObject dataObj4 = dataObj.getJSONObject("School_Points_During_Internship");
	    	report.schoolPointsTotal = dataObj4.getString("total");
	    	report.schoolPointsEval = dataObj4.getString("eval");
	    	JSONObject dataObj5 = dataObj.getJSONObject("New_Members_During_Internship");
	    	report.newMembersTotal = dataObj5.getString("total");
	    	report.newMembersEval = dataObj5.getString("eval");
	    	
	    	JSONObject dataObj6 = dataObj.getJSONObject("Connections_During_Internship");
	    	report.connectionsTotal = dataObj6.getString("total");
	    	report.connectionsEval = dataObj6.getString("eval");
	    	Log.e("point",report.myPointsTotal);
	    	JSONObject dataObj2 = dataObj.getJSONObject("IMPACT_YOURSEL");
	        // An empty group skips the loop and leaves impactYourselfTasks unset.
	        if(dataObj2 != null && dataObj2.length() > 0){
			      Iterator iHome = dataObj2.keys();
			      while (iHome.hasNext()) {
			    	  	String key = (String) iHome.next();
				    	JSONObject jsonObject = dataObj2.getJSONObject(key);
				    	TaskItem item = parseImpactSelfTask(jsonObject);
				    	// Keys must parse as integers: a key such as "a1" throws
				    	// NumberFormatException, caught below, which leaves this and the later
				    	// groups unset. Keys "01" and "1" map to the same entry, the later one
				    	// read replacing the earlier.
				    	map.put(Integer.parseInt(key), item);
			      }
			      report.impactYourselfTasks = new LinkedList<TaskItem>(map.values());
	       }	
	        // Same scheme for IMPACT_OTHER and then REAL_WORLD, each with its own map.
	        JSONObject dataObj1 = dataObj.getJSONObject("IMPACT_OTHER");
	        if(dataObj1 != null && dataObj1.length() > 0){
			      Iterator iHome = dataObj1.keys();
			      while (iHome.hasNext()) {
			    	  	String key = (String) iHome.next();
				    	JSONObject jsonObject = dataObj1.getJSONObject(key);
				    	TaskItem item = parseImpactOtherTask(jsonObject);
				    	map1.put(Integer.parseInt(key), item);
			      }
			      report.impactOtherTasks = new LinkedList<TaskItem>(map1.values());
	       }
	        JSONObject dataObj7 = dataObj.getJSONObject("REAL_WORLD");
	        if(dataObj7 != null && dataObj7.length() > 0){
			      Iterator iHome = dataObj7.keys();
			      while (iHome.hasNext()) {
			    	  	String key = (String) iHome.next();
				    	JSONObject jsonObject = dataObj7.getJSONObject(key);
				    	TaskItem item = parseRealWorldTask(jsonObject);
				    	map2.put(Integer.parseInt(key), item);
			      }
			      report.realWorldTasks = new LinkedList<TaskItem>(map2.values());
	       }	
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    finally {
	    	// Runs after both success and failure, once the body has been read.
	    	result.reset();
	    }
	    
	    return report;
	}
	/**
	 * The three task readers read the same eight TaskKey fields into a new TaskItem each; only the
	 * group they are called for differs.
	 */
	public TaskItem parseImpactSelfTask(JSONObject obj) throws JSONException {
		TaskItem data = new TaskItem();
		data.taskId = optString(TaskKey.task_id.name(), obj);
		data.taskTitle = optString(TaskKey.task_title.name(), obj);
		data.taskType = optString(TaskKey.task_type.name(), obj);
		data.taskApproved = optString(TaskKey.task_aproved.name(), obj);
		data.taskApprovedStatus = optString(TaskKey.task_aproved_status.name(), obj);
		data.taskUploadDoc = optString(TaskKey.task_upload_doc.name(), obj);
		data.taskEval = optString(TaskKey.task_eval.name(), obj);
		data.intTaskId = optString(TaskKey.int_task_id.name(), obj);
		
		return data;
	}
	public TaskItem parseImpactOtherTask(JSONObject obj) throws JSONException {
		TaskItem data = new TaskItem();
		data.taskId = optString(TaskKey.task_id.name(), obj);
		data.taskTitle = optString(TaskKey.task_title.name(), obj);
		data.taskType = optString(TaskKey.task_type.name(), obj);
		data.taskApproved = optString(TaskKey.task_aproved.name(), obj);
		data.taskApprovedStatus = optString(TaskKey.task_aproved_status.name(), obj);
		data.taskUploadDoc = optString(TaskKey.task_upload_doc.name(), obj);
		data.taskEval = optString(TaskKey.task_eval.name(), obj);
		data.intTaskId = optString(TaskKey.int_task_id.name(), obj);
		
		return data;
	}
	public TaskItem parseRealWorldTask(JSONObject obj) throws JSONException {
		TaskItem data = new TaskItem();
		data.taskId = optString(TaskKey.task_id.name(), obj);
		data.taskTitle = optString(TaskKey.task_title.name(), obj);
		data.taskType = optString(TaskKey.task_type.name(), obj);
		data.taskApproved = optString(TaskKey.task_aproved.name(), obj);
		data.taskApprovedStatus = optString(TaskKey.task_aproved_status.name(), obj);
		data.taskUploadDoc = optString(TaskKey.task_upload_doc.name(), obj);
		data.taskEval = optString(TaskKey.task_eval.name(), obj);
		data.intTaskId = optString(TaskKey.int_task_id.name(), obj);
		
		return data;
	}
}
