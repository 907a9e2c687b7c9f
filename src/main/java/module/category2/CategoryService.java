/*
 * Builds the request for the sports endpoint and turns its response into a list of Category items.
 * sendRequest sets the endpoint, the params and the URL built from them. parseList then fetches
 * the data and applies the response status to a scratch Category. Unless that status is failed, it
 * reads each entry of the responseData object. Entries come out in numeric key order, and a parse
 * error keeps whatever was collected before it.
 */
package module.category2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryService extends BaseWebService implements WebServiceApi {

	/**
	 * Query parameter key; getValue returns the constant's own name, "search".
	 */
	public enum SearchParam implements ValueProvider {
		search;

		@Override
		public String getValue() {
			return name();
		}
	};
	
	public static enum CategoryField implements ResponseField {
		id,
		name
	};
	
	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest serviceRequest) {
		return null;
	}
		
	/**
	 * Reads only id and name with optString; checked stays 0, so every parsed category starts
	 * unchecked.
	 */
	public Category parseCategory(JSONObject jobj) throws JSONException {
		Category item = new Category();
		item.id = optString(CategoryField.id.name(), jobj);
		item.name = optString(CategoryField.name.name(), jobj);
		
		return item;
	}

	@Override
	public List<Category> parseList(ServiceRequest request) {
		// keys are numeric; the sorted map keeps them in that order
		SortedMap<Integer, Category> values = new TreeMap<Integer, Category>();
		// Scratch item that only carries the status set by applyResult; it is never added to the
		// result.
		Category item = new Category();
		request = fetchData(request);
		applyResult(request, item);
		// On failure, no entries are read, an empty list is returned and the request is not reset.
		if (item.status == ResponseStatus.failed) {
			;
		} else {
			try {
				JSONObject enc = new JSONObject(request.getExtra());
				JSONObject jobj = enc
						.getJSONObject(ResponseKey.responseData.name());
				Iterator<?> keys = jobj.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					Category sportlist = parseCategory(jobj.getJSONObject(key));
					// Each key must parse as an int. A non-numeric key throws, the catch below
					// ends the loop, and later entries are dropped.
					values.put(Integer.parseInt(key), sportlist);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs only on the non-failed path, after the response text has been read, whether
				// parsing finished or not.
				request.reset();
			}
		}
		List<Category> coll = new LinkedList<Category>(values.values());
		return coll;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_SPORTS);
		request.setParams(params);
		// The params are both stored on the request and encoded into its URL.
		request.setUrl(buildUrl(WebEndpoint.GET_SPORTS, params));
		return request;
	}

}
