/*
 * Builds the group-notification request and parses its reply into a list of GroupItem ordered by
 * numeric key. parseList fetches the data and applies the common result to a GroupItem only to
 * read its status. Unless that status is failed, it turns each object under responseData into an
 * item with parseGroup. The items are collected in a TreeMap keyed by the parsed key, and the
 * map's values become the list. parseObject returns null.
 */
package module.groups;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.JsonField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupListRequest extends BaseWebService implements WebServiceApi {

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
		ServiceRequest data = new ServiceRequest();
		data.setEndpoint(WebEndpoint.GROUP_NOTIFICATION);
		data.setParams(params);
		data.setUrl(buildUrl(WebEndpoint.GROUP_NOTIFICATION, params));

		return data;
	}

	public GroupItem parseGroup(JSONObject jsonData) throws JSONException {

		GroupItem notificationItems = new GroupItem();
		notificationItems.groupId = optString(GroupField.id.name(), jsonData);
		notificationItems.title = optString(GroupField.title.name(), jsonData);
		notificationItems.status = optString(GroupField.status.name(), jsonData);
		return notificationItems;
	}

	@Override
	public List<GroupItem> parseList(ServiceRequest data) {

		// Integer keys sort by number, so keys "10", "2" and "1" give the order 1, 2, 10 rather
		// than string order.
		SortedMap<Integer, GroupItem> map = new TreeMap<Integer, GroupItem>();
		GroupItem result = new GroupItem();
		ServiceRequest activeData = fetchData(data);
		applyResult(activeData, result);
		// With a failed status nothing is parsed and an empty list is returned.
		if (result.listener != JsonField.ResponseStatus.failed) {
			try {
				JSONObject jsonData = new JSONObject(activeData.getExtra())
						.getJSONObject(JsonField.ResponseKey.responseData.name());
				// A "result" key in responseData means there are no groups, so the list comes back
				// empty.
				if (!jsonData.has("result")) {
					Iterator<String> iterator = jsonData.keys();

					while (iterator.hasNext()) {
						String key = iterator.next();
						GroupItem item = parseGroup(jsonData.getJSONObject(key));
						// A key that is not a number throws NumberFormatException, which the catch
						// below absorbs; items already put in the map are still returned, so the
						// list can be partial.
						map.put(Integer.parseInt(key), item);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				activeData.reset();
			}
		}
		return new LinkedList<GroupItem>(map.values());
	}

	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest data) {

		return null;
	}

	/**
	 * Field names read from each group's JSON object by parseGroup.
	 */
	public static enum GroupField implements JsonField {
		id, title, status
	}

	public static enum GroupRequestKey implements ValueProvider {
		userid;

		@Override
		public String getValue() {
			return name();
		}
	}
}
