/*
 * Builds the MY_GROUPS request and turns its JSON reply into GroupItem records. parseList fetches
 * through the base service, checks the status with applyResult, then reads the responseData
 * object. That object's keys are numeric strings that map to group objects, and parseGroup copies
 * each object's fields. Groups come back ordered by those numeric keys.
 */
package module.wall2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.webservice.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;

public class GroupListRequest extends BaseWebService implements WebServiceApi {


    /**
     * Request parameter names. getValue returns the constant's name, so each spelling here is the
     * exact query key.
     */
    public static enum GroupRequestKey implements ValueProvider {
        userid, user_type, start, usertype, id, auth_id, search_txt, wallid, c_date;

        @Override
        public String getValue() {
            return name();
        }
    }

    /**
     * Response keys that parseGroup reads through name(), so each constant must match the server's
     * JSON key exactly.
     */
    public static enum GroupField implements ResponseField {
        image_width, image_height, groupid, title, group_image, description, members, owner, owner_type, owner_id, status, member_pending;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.MY_GROUPS);
        request.setParams(params);
        request.setUrl(buildUrl(WebEndpoint.MY_GROUPS, params));
        return request;
    }

    /**
     * Copies each GroupField key into the matching GroupItem field. The image sizes stay strings
     * for GroupListAdapter to parse.
     */
    public GroupItem parseGroup(JSONObject item) throws JSONException {
        GroupItem group = new GroupItem();
        group.groupId = optString(GroupField.groupid.name(), item);
        group.groupName = optString(GroupField.title.name(), item);
        group.groupImage = optString(GroupField.group_image.name(), item);
        group.groupDescription = optString(GroupField.description.name(), item);
        group.members = optString(GroupField.members.name(), item);
        group.owner = optString(GroupField.owner.name(), item);
        group.ownerType = optString(GroupField.owner_type.name(), item);
        group.ownerId = optString(GroupField.owner_id.name(), item);
        group.status = optString(GroupField.status.name(), item);
        group.memberPending = optString(GroupField.member_pending.name(), item);
        group.memberPending = optString(GroupField.member_pending.name(), item);
        group.imageHeight = optString(GroupField.image_height.name(), item);
        group.imageWidth = optString(GroupField.image_width.name(), item);
        return group;
    }


    @Override
    public List<GroupItem> parseList(ServiceRequest request) {
        // The TreeMap orders groups by the parsed key, so keys "10", "2" and "1" come out as 1, 2,
        // 10. Keys that parse to the same number, such as "01" and "1", keep only the last group.
        SortedMap<Integer, GroupItem> result = new TreeMap<Integer, GroupItem>();
        GroupItem item = new GroupItem();
        ServiceRequest fetchData = fetchData(request);
        applyResult(fetchData, item);

        // A failed status returns an empty list without reading the body.
        if (item.listener == ResponseField.ResponseStatus.failed) {
            return new LinkedList<GroupItem>(result.values());
        }

        // Any parse problem, including a non-numeric key, is printed, and the list keeps whatever
        // groups were added before it. Once this block is entered, reset runs in every case.
        try {
            JSONObject json = new JSONObject(fetchData.getExtra());
            JSONObject data = json.getJSONObject(ResponseField.ResponseKey.responseData.name());

            // a "result" entry means there are no groups to list
            if (data.has("result")) {

            } else {
                Iterator<String> it = data.keys();

                while (it.hasNext()) {
                    String k = it.next();
                    JSONObject object = data.getJSONObject(k);
                    result.put(Integer.parseInt(k), parseGroup(object));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            fetchData.reset();
        }

        return new LinkedList<GroupItem>(result.values());
    }


    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request) {
        return null;
    }
}
