/*
 * Wraps the sports search endpoint. sendRequest only builds the ServiceRequest with endpoint,
 * params and URL. parseList fetches it and maps each numbered entry of responseData to an id/name
 * bubble. parseObject returns null here.
 */
package module.profile;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ServiceConstants;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SportsSearchApi extends BaseWebService implements WebServiceApi {

	public SportsSearchApi() {
		super();
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;
	}

	@Override
	public List<ApiResponse> parseList(ServiceRequest request) {

		// The TreeMap orders entries by numeric key, so "2" comes before "10"; keys with equal
		// value such as "01" and "1" keep only the later entry.
		SortedMap<Integer, ApiResponse> bubbles = new TreeMap<Integer, ApiResponse>();
		ApiResponse serviceResponse = new ApiResponse();
		ServiceRequest result = fetchData(request);
		applyResult(result, serviceResponse);

		// On a failed status nothing is parsed and the list is empty.
		if (serviceResponse.status == ServiceConstants.ResponseStatus.failed)
			return new LinkedList<ApiResponse>(bubbles.values());
		try {
			JSONObject json = new JSONObject(result.getExtra());
			JSONObject businessDetails = json.getJSONObject(ServiceConstants.ResponseKey.responseData.name());

			// A "result" key inside responseData means no entries are read.
			if (!businessDetails.has("result")) {
				Iterator it = businessDetails.keys();

				while (it.hasNext()) {
					String key = (String) it.next();
					ApiResponse bubble = parseSport(businessDetails.getJSONObject(key));
					bubbles.put(Integer.parseInt(key), bubble);
				}
			}

		} catch (Exception e) {
			// A bad entry or non-numeric key stops parsing; entries collected before it are still
			// returned.
			e.printStackTrace();
		} finally {
			// Runs whether parsing succeeded or threw.
			result.reset();
		}

		return new LinkedList<ApiResponse>(bubbles.values());
	}
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request= new ServiceRequest();
		request.setEndpoint(WebEndpoint.SEARCH_SPORTS);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.SEARCH_SPORTS, params));
		return request;
	}

	public ApiResponse parseSport(JSONObject json) throws JSONException {
		ApiResponse data = new ApiResponse();
		data.id = optString(SportsParam.id.name(), json);
		data.name = optString(SportsParam.name.name(), json);
		
		return data;
	}

	/**
	 * Keys of a sport entry in the response.
	 */
	public enum SportsParam implements ServiceConstants {
		id, name
	}
	
}
