/*
 * Fetches job titles matching a search term and parses them into SchoolItem records for the
 * suggestion list. sendRequest stores the parameters and builds the job title URL. parseList runs
 * that request, checks the status, and turns each numbered entry under responseData into an item
 * through parseJobTitle. Items come back in ascending numeric key order; parseObject returns null.
 */
package module.profile3;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.category.SchoolItem;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

public class JobTitleApi extends BaseWebService implements WebServiceApi {

	public enum JobTitleField implements ValueProvider {
		
		search;
		
		@Override
		public String getValue() {
			return this.name();
		}
		   
	}
	
	public enum JobTitleResponseField implements ResponseField {
		
		id,
		title,
		level
		   
    }
	
	public SchoolItem parseJobTitle(JSONObject jobj) throws JSONException {
		
		SchoolItem jobTitle = new SchoolItem();
		
		// title goes into name, which the adapter shows, and level goes into extra.
		jobTitle.id = optString(JobTitleResponseField.id.name(), jobj);
		jobTitle.name = optString(JobTitleResponseField.title.name(), jobj);
		jobTitle.extra = optString(JobTitleResponseField.level.name(), jobj);
	
		return jobTitle;
		
	}
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		
		ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.JOB_TITLE);
        request.setParams(params);
        request.setUrl(buildUrl(WebEndpoint.JOB_TITLE, params));
        return request;
		
	}

	@Override
	public List<SchoolItem> parseList(ServiceRequest request) {
		
		// A TreeMap keyed by the parsed integer orders items numerically: keys "10" and "2" come
		// out as 2 then 10, where string order would put 10 first.
		SortedMap<Integer, SchoolItem> schoolMap = new TreeMap<Integer, SchoolItem>();
		SchoolItem schoolResult = new SchoolItem(); // success/fail
		
		ServiceRequest serviceRequest = fetchData(request);
		
        applyResult(serviceRequest, schoolResult);
        
        // On a failed status the map is still empty, so an empty list is returned.
        if (schoolResult.status == ResponseField.ResponseStatus.failed) {
            return new LinkedList<SchoolItem>(schoolMap.values());
        } else {
            try {
            	JSONObject jobj = new JSONObject(serviceRequest.getExtra());
                jobj = jobj.getJSONObject(ResponseField.ResponseKey.responseData.name());
                // A responseData that carries a result key is treated as having no titles, and the
                // list stays empty.
                if(!jobj.has("result")) {
                	Iterator<String> i = jobj.keys();
                	while(i.hasNext()) {
                		String key = i.next();
                		JSONObject object = jobj.getJSONObject(key);
                		SchoolItem schoolId = parseJobTitle(object);
                        // Keys "1" and "01" both parse to 1, so the later one replaces the
                        // earlier. A non-numeric key throws, which ends the loop but keeps the
                        // items already added.
                        schoolMap.put(Integer.parseInt(key), schoolId);
                	}
                }
            } catch(Exception e) {
    			e.printStackTrace();
    		} finally {
            	serviceRequest.reset();
            }
            
        }
        
        return new LinkedList<SchoolItem>(schoolMap.values());
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}
}
