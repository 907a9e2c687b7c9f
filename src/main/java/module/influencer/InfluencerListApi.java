/*
 * Fetches a page of influencers and turns each entry into a FollowerItem for InfluencerAdapter.
 * sendRequest encodes ListParams into the endpoint URL. parseList runs the request and applies the
 * status. It then reads responseData, which is either an object keyed by numeric position or a
 * single "result" field. Entries are sorted by numeric key and returned as a list, which is empty
 * on failure or when there are no entries.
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

public class InfluencerListApi extends BaseWebService implements
		WebServiceApi {
	
	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {

		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GET_INFLUENCER_LIST);

		// The params are stored on the request as well as encoded into the URL.
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.GET_INFLUENCER_LIST, params));
		return request;

	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		return null;

	}

	/**
	 * Copies only the keys present in the object. Absent ones leave the field null, and
	 * InfluencerAdapter treats null as empty.
	 */
	public FollowerItem parseInfluencer(final JSONObject jsonRoot)
			throws JSONException {

		FollowerItem item = new FollowerItem();

		if (jsonRoot.has(InfluencerFields.userid.name())) {
			item.userId = optString(InfluencerFields.userid.name(), jsonRoot);
		}
		if (jsonRoot.has(InfluencerFields.name.name())) {

			item.userName = optString(InfluencerFields.name.name(), jsonRoot);

		}
		if (jsonRoot.has(InfluencerFields.firstname.name())) {

			item.firstName = optString(InfluencerFields.firstname.name(), jsonRoot);

		}
		if (jsonRoot.has(InfluencerFields.lastname.name())) {

			item.lastName = optString(InfluencerFields.lastname.name(), jsonRoot);

		}
		if (jsonRoot.has(InfluencerFields.user_type.name())) {

			item.userType = optString(InfluencerFields.user_type.name(), jsonRoot);

		}

		if (jsonRoot.has(InfluencerFields.photolink.name())) {

			item.photoLink = optString(InfluencerFields.photolink.name(), jsonRoot);

		}

		

		// Width and height stay strings, exactly as the server sent them.
		if (jsonRoot.has(InfluencerFields.image_width.name())) {

			item.imageWidth = optString(InfluencerFields.image_width.name(), jsonRoot);

		}

		if (jsonRoot.has(InfluencerFields.image_height.name())) {

			item.imageHeight = optString(InfluencerFields.image_height.name(), jsonRoot);

		}

		

		if (jsonRoot.has(InfluencerFields.title.name())) {

			item.title = optString(InfluencerFields.title.name(), jsonRoot);

		}
		
		// is_followed is stored as followStatus, and is_connect as connectStatus.
		// InfluencerAdapter reads connectStatus, where "1" gives Message and "2" gives pending.
		if (jsonRoot.has(InfluencerFields.is_followed.name())) {

			item.followStatus = optString(InfluencerFields.is_followed.name(), jsonRoot);

		}
		
		if (jsonRoot.has(InfluencerFields.is_connect.name())) {

			item.connectStatus = optString(InfluencerFields.is_connect.name(), jsonRoot);

		}
		

		return item;
	}

	@Override
	public List<FollowerItem> parseList(ServiceRequest request) {

		JSONObject jsonRoot=null;
		// Keys are sorted by their integer value, so "10", "2" and "1" come out in the order 1, 2,
		// 10.
		SortedMap<Integer, FollowerItem> contactsList = new TreeMap<Integer, FollowerItem>();

		final StatusResponse response = new StatusResponse();
		

		ServiceRequest serviceResponse = fetchData(request);
		applyResult(serviceResponse, response);

		// A failed status returns an empty list straight away, without reading the body.
		if (response.status == ResponseKey.ResponseStatus.failed) {

			return new LinkedList<FollowerItem>(contactsList.values());
		} else {

			try {

				jsonRoot = new JSONObject(serviceResponse.getExtra())
						.getJSONObject(ResponseKey.Envelope.responseData.name());
				
				
				// A "result" key means there are no entries. Its value is checked only so the
				// status can be marked failed. Either way the list comes back empty.
				if (!jsonRoot.has("result")) {

					Iterator<String> photoKeys = jsonRoot.keys();

					while (photoKeys.hasNext()) {

						final String key = photoKeys.next();
						FollowerItem item = parseInfluencer(jsonRoot
								.getJSONObject(key));
						// A key that is not an integer throws NumberFormatException. The catch
						// prints it and keeps the entries already stored.
						contactsList.put(Integer.parseInt(key), item);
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

				// The reset runs whether or not parsing succeeded. The returned list is built
				// afterwards from the map.
				serviceResponse.reset();
			}

			return new LinkedList<FollowerItem>(contactsList.values());

		}

		
	}

	/**
	 * Constant names are the query keys that buildUrl writes.
	 */
	public enum ListParams implements ValueProvider {
		 userid, start,influencer_category;

		@Override
		public String getValue() {
			return name();
		}
	}

	/**
	 * Constant names must match the reply's JSON keys exactly, because parseInfluencer looks
	 * fields up by name().
	 */
	public enum InfluencerFields implements ResponseKey {
		userid, name, firstname,lastname, user_type, title,photolink, image_width,image_height, is_followed, is_connect;
	}



}
