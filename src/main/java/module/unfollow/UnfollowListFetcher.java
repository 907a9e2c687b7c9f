package module.unfollow;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

/**
 * Fetches one page of the user's unfollowed list (UNFOLLOWER) as UnfollowEntry items, ordered by
 * the numeric keys of responseData.
 */
public class UnfollowListFetcher extends BaseWebService implements WebServiceApi {

	/**
	 * Request parameter keys; each name is sent as is.
	 */
	public static enum ListParam implements ValueProvider {
		userid, user_type, start;

		@Override
		public String getValue() {
			return name();
		}
	}

	/**
	 * JSON keys of one unfollowed entry.
	 */
	public enum UnfollowField implements ApiResponse {
		poster_id, poster_type, name, title, profile_image
	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.UNFOLLOWER);
		request.setParams(params);
		request.setUrl(buildUrl(WebEndpoint.UNFOLLOWER, params));
		return request;
	}

	public UnfollowEntry parseEntry(JSONObject json) throws JSONException {
		UnfollowEntry entry = new UnfollowEntry();
		entry.posterId = optString(UnfollowField.poster_id.name(), json);
		entry.posterType = optString(UnfollowField.poster_type.name(), json);
		entry.name = optString(UnfollowField.name.name(), json);
		entry.title = optString(UnfollowField.title.name(), json);
		entry.profileImage = optString(UnfollowField.profile_image.name(), json);
		return entry;
	}

	/**
	 * A failed call, a "result" entry (nothing unfollowed) or a parse error gives the entries read
	 * so far, never null.
	 */
	@Override
	public List<UnfollowEntry> parseList(ServiceRequest request) {
		SortedMap<Integer, UnfollowEntry> entries = new TreeMap<Integer, UnfollowEntry>();
		UnfollowEntry state = new UnfollowEntry();
		ServiceRequest result = fetchData(request);
		applyResult(result, state);
		if (state.listener == ApiResponse.ResponseStatus.failed) {
			return new LinkedList<UnfollowEntry>(entries.values());
		}
		try {
			JSONObject data = new JSONObject(result.getExtra())
					.getJSONObject(ApiResponse.ResponseKey.responseData.name());
			if (!data.has("result")) {
				Iterator<String> keys = data.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					entries.put(Integer.parseInt(key), parseEntry(data.getJSONObject(key)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			result.reset();
		}
		return new LinkedList<UnfollowEntry>(entries.values());
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest request) {
		// This endpoint only gives a list.
		return null;
	}
}
