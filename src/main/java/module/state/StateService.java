/*
 * Fetches the general state list and turns it into ApiResponse items ordered by numeric response
 * key. sendRequest builds the request for the states endpoint with its params. parseList fetches
 * the data and applies the status to a scratch item. Unless the status is failed, it maps each
 * responseData entry through parseState into a sorted map.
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

public class StateService extends BaseWebService implements WebServiceApi {

	public enum StateField implements ResponseField {
		id, name;
	};

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest serviceRequest) {
		return null;
	}

	/**
	 * Copies id and name with optString; unlike the post-states variant, code is left unset.
	 */
	public ApiResponse parseState(JSONObject jobj) throws JSONException {
		ApiResponse item = new ApiResponse();
		item.id = optString(StateField.id.name(), jobj);
		item.name = optString(StateField.name.name(), jobj);
		return item;
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		// Sorted by integer key; keys "3", "12" and "7" come out as 3, 7, 12.
		SortedMap<Integer, ApiResponse> values = new TreeMap<Integer, ApiResponse>();
		ApiResponse item = new ApiResponse();
		request = fetchData(request);
		applyResult(request, item);

		// On failure, nothing is parsed, the request is not reset and an empty list is returned.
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
					// A non-integer key throws, the catch ends the loop, and the entries already
					// stored are still returned.
					values.put(Integer.parseInt(key), post);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The request is reset after the response has been read, on both success and
				// error.
				request.reset();
			}
		}
		List<ApiResponse> coll = new LinkedList<ApiResponse>(values.values());
		return coll;
	}

	/**
	 * The params are kept on the request and also built into the URL.
	 */
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_STATES);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.GET_STATES, params));
		return request;
	}

}
