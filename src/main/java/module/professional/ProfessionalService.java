/*
 * Builds requests for the professional endpoint and turns its JSON reply into a list of entries
 * holding an id and a name. sendRequest stores the endpoint, params and a URL built from both on a
 * new request. parseList fetches that request, checks the status, reads the responseData object,
 * whose keys are numeric indexes, and returns its entries ordered by index. Any failure yields an
 * empty or partly filled list instead of an exception.
 */
package module.professional;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.JsonField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

public class ProfessionalService extends BaseWebService implements
		WebServiceApi {
	
	/**
	 * getValue returns the constant's name, so search yields "search".
	 */
	public enum SearchAction implements ValueProvider {
		search;

		@Override
		public String getValue() {
			return name();
		}
	}

	/**
	 * JSON keys read for each professional; parsing uses the constant names as the keys.
	 */
	public enum ProfessionalField implements JsonField {
		id,
		name;
	}
	
	/**
	 * Reads both fields with optString, so a missing key gives optString's fallback instead of an
	 * error.
	 */
	public ApiResponse parseProfessional(JSONObject jsonObject)
			throws JSONException {
		ApiResponse item = new ApiResponse();
		item.id = this.optString(ProfessionalField.id.name(),
				jsonObject);
		
		item.name = this.optString(ProfessionalField.name.name(),
				jsonObject);
		return item;
	}


	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		WebEndpoint endpoint = WebEndpoint.GET_PROFESSIONAL;
		request.setEndpoint(endpoint);
		request.setParams(params);
		request.setUrl(buildUrl(endpoint, params));
		return request;

	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {
		// A TreeMap orders entries by numeric key, not by the JSON key order: keys "10" and "2"
		// come out as 2, then 10.
		SortedMap<Integer, ApiResponse> items = new TreeMap<Integer, ApiResponse>();

		ApiResponse status = new ApiResponse();
		ServiceRequest response = this.fetchData(request);
		this.applyResult(response, status);

		// On a failed status the empty map is returned without any parsing.
		if (status.listener == JsonField.ResponseStatus.failed) {
			return new LinkedList<ApiResponse>(items.values());
		}
		try {
			JSONObject jsonObject = new JSONObject(response.getExtra())
			.getJSONObject(JsonField.ResponseKey.responseData.name());
			// An object with a result key yields no entries and so an empty list.
			if (!jsonObject.has("result")) {
				Iterator<String> keys = jsonObject.keys();
				while (keys.hasNext()) {
					String index = keys.next();
					JSONObject profObj = jsonObject.getJSONObject(index);
					ApiResponse item = parseProfessional(profObj);
					// A key that is not an integer throws; the catch below stops parsing and keeps
					// the entries already added.
					items.put(Integer.parseInt(index), item);

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The response is reset whether parsing succeeded or threw.
			response.reset();
		}

		return new LinkedList<ApiResponse>(items.values());
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}

}
