/*
 * Fetches the list of influencer categories and returns them as InfluencerSummary objects.
 * sendRequest builds the request from CategoryParams. parseList performs the call and reads the
 * responseData object. That object is either a map of numeric keys to category objects, or a
 * single "result" field on failure. parseObject has no single-object form here.
 */
package module.influencer;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseKey;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.response.StatusResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class InfluencerCategoryApi extends BaseWebService implements
		WebServiceApi {
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {

		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_INFLUENCER_CATEGORY);

		// The params are kept on the request and also encoded into the URL.
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.GET_INFLUENCER_CATEGORY, params));
		return request;

	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;

	}

	/**
	 * Only the keys the object contains are copied. Any missing key leaves that field null.
	 */
	public InfluencerSummary parseSummary(final JSONObject jsonRoot)
			throws JSONException {

		
		InfluencerSummary summary = new InfluencerSummary();

		if (jsonRoot.has(CategoryFields.id.name())) {
			summary.id = optString(CategoryFields.id.name(), jsonRoot);
		}

		if (jsonRoot.has(CategoryFields.name.name())) {

			summary.name = optString(CategoryFields.name.name(), jsonRoot);

		}

		if (jsonRoot.has(CategoryFields.title.name())) {

			summary.title = optString(CategoryFields.title.name(), jsonRoot);

		}
		

		return summary;
	}

	@Override
	public List<InfluencerSummary> parseList(ServiceRequest request) {

		JSONObject jsonRoot=null;
		// The TreeMap orders entries by the numeric value of their keys. Keys "10", "2" and "1"
		// therefore come out as 1, 2, 10, whatever order the JSON gave them in.
		SortedMap<Integer, InfluencerSummary> contactsList = new TreeMap<Integer, InfluencerSummary>();

		final  StatusResponse response = new StatusResponse();
	

		ServiceRequest serviceResponse = fetchData(request);
		applyResult(serviceResponse, response);

		// On a failed status the list comes back empty, never null.
		if (response.status == ResponseKey.ResponseStatus.failed) {

			return new LinkedList<InfluencerSummary>(contactsList.values());
		} else {

			try {

				jsonRoot = new JSONObject(serviceResponse.getExtra())
						.getJSONObject(ResponseKey.Envelope.responseData.name());
				
				// A "result" key marks a reply with no categories. Only "failed" changes the
				// status, and both cases return an empty list.
				if (!jsonRoot.has("result")) {

					Iterator<String> photoKeys = jsonRoot.keys();

					while (photoKeys.hasNext()) {

						final String key = photoKeys.next();
						InfluencerSummary summary = parseSummary(jsonRoot
								.getJSONObject(key));
						// A non-numeric key throws NumberFormatException, which the catch prints.
						// Entries stored before it are still returned.
						contactsList.put(Integer.parseInt(key), summary);
					}

				} else {

					String status = jsonRoot
							.getString("result");

					if (status.equalsIgnoreCase("failed")) {

						response.status = ResponseKey.ResponseStatus.failed;

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {

				// The request is reset in every case. The list is built after that, from the map
				// that was already filled.
				serviceResponse.reset();
			}

			return new LinkedList<InfluencerSummary>(contactsList.values());

		}

		
	}

	public enum CategoryParams implements ValueProvider {
		 userid, user_type;

		@Override
		public String getValue() {
			return name();
		}
	}

	public enum CategoryFields implements ResponseKey {
		id, name, title;
	}


}
