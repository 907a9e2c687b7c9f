/*
 * Fetches the category list from the WHAT_YOU_LIKE endpoint and turns its responseData object into
 * Category models. sendRequest builds the request with its params and URL. parseList fetches the
 * data, checks the status through applyResult, then parses each entry under its key and returns
 * them ordered by numeric key.
 */
package module.category3;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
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

public class CategoryLoader extends BaseWebService implements WebServiceApi {
	public static enum CategoryField implements ApiResponse {
		id,
		name,
	}
		@Override
		public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
			ServiceRequest request = new ServiceRequest();
			request.setEndpoint(WebEndpoint.WHAT_YOU_LIKE);
			request.setParams(params);
			request.setUrl(buildUrl(WebEndpoint.WHAT_YOU_LIKE, params));
			return request;
		}
		@Override
		public List<Category> parseList(ServiceRequest request) {
			// keyed by the numeric id so the list comes out in id order
			Map<Integer,Category> map = new TreeMap<Integer,Category>();
			Category model = new Category();
			request = fetchData(request);
			applyResult(request, model);
			// A failed status returns an empty list before any parsing.
			if (model.listener == ApiResponse.ResponseStatus.failed) {
				return new LinkedList<Category>(map.values());
			}
			JSONObject json;
			try {
				json = new JSONObject(request.getExtra());
				
				json = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());
				Iterator<String> i = json.keys();
				while(i.hasNext()){
					String key = i.next();
					JSONObject jsonObject = json.getJSONObject(key);
					Category category =	parseCategory(jsonObject);
					// A key that is not an integer throws here; the catch keeps the entries
					// already added, so the caller gets a partial list rather than an error.
					map.put(Integer.parseInt(key), category);
	
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
					// This runs on success and on exception alike, so the request is always reset
					// before the list is returned.
					request.reset();
			}
			return  new LinkedList<Category>(map.values());
		}
	
		public Category parseCategory(JSONObject json) throws JSONException{
			Category model  = new Category();
			// The JSON id goes into name and the JSON name into code; the adapter displays code.
			model.name = optString(CategoryField.id.name(), json);
			model.code = optString(CategoryField.name.name(), json);
			return model;
		}
	
		@Override
		public <T extends ResettableModel> T parseObject(ServiceRequest request) {
			return null;
		}

}
