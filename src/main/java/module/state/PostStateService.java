/*
 * Fetches the state list for the post screen and turns it into ApiResponse items ordered by their
 * numeric response keys. sendRequest builds the request for the post-states endpoint. parseList
 * fetches the data and records the status on a scratch item. Unless that status is failed, it maps
 * each responseData entry through parseState. A parse error stops the loop but keeps the entries
 * collected so far.
 */
package module.state;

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
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PostStateService extends BaseWebService implements WebServiceApi {

	/**
	 * JSON field names, read through name() in parseState.
	 */
	public enum PostStateField implements ResponseField {
		id, name;
	};

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest serviceRequest) {
		return null;
	}

	/**
	 * Maps one state object into a plain ApiResponse with its id (also as its code) and name.
	 */
	public ApiResponse parseState(JSONObject jobj) throws JSONException {
		ApiResponse item = new ApiResponse();
		item.id = optString(PostStateField.id.name(), jobj);
		item.name = optString(PostStateField.name.name(), jobj);
		// The post screen selects and sends a state by its code.
		item.code = item.id;
		return item;
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		// Sorted by integer key, so keys "10" and "9" come out as 9 then 10, not in string order.
		SortedMap<Integer, ApiResponse> values = new TreeMap<Integer, ApiResponse>();
		// Scratch item that only receives the response status; it is never returned.
		ApiResponse item = new ApiResponse();
		request = fetchData(request);
		applyResult(request, item);

		// A failed status skips parsing, so an empty list is returned and the request is not
		// reset.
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
					ApiResponse post = parseState(jobj.getJSONObject(key));
					// A key that is not an integer throws NumberFormatException, which is caught
					// below, so the remaining entries are skipped.
					values.put(Integer.parseInt(key), post);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Reset happens once the response text has been read, whether or not every entry
				// parsed.
				request.reset();
			}
		}
		List<ApiResponse> coll = new LinkedList<ApiResponse>(values.values());
		return coll;
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_POST_STATES);
		// The params are stored on the request as well as encoded into its URL.
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.GET_POST_STATES, params));
		return request;
	}

}
