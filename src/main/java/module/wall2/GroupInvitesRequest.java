/*
 * Fetches a user's group invites from GROUP_INVITATION and turns the reply into a list of
 * GroupInvite. sendRequest stores both the params and the built URL on the request. parseList
 * fetches the data, returns early if applyResult marked it failed, then reads each numbered child
 * of responseData through parseGroupInvite. Invites come out ordered by their numeric keys, not by
 * the JSON iteration order. parseObject returns null, so only the list path produces invites.
 */
package module.wall2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupInvitesRequest extends BaseWebService implements WebServiceApi
{
    public GroupInvitesRequest()
    {

    }

    /**
     * getValue returns the constant's name, for example start yields "start".
     */
    public static enum GroupInviteParam implements ValueProvider
    {
        userid, user_type, start;

        @Override
        public String getValue()
        {
            return name();
        }
    }
    /**
     * The constant names are the JSON keys read by parseGroupInvite, so renaming a constant
     * changes which key is looked up.
     */
    public enum GroupInviteField implements ApiResponse
    {
        groupid, title, group_image, description, members, owner, owner_id, owner_type
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params)
    {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.GROUP_INVITATION);
        request.setParams(params);

        String url = buildUrl(WebEndpoint.GROUP_INVITATION, params);
        request.setUrl(url);

        return request;
    }

    /**
     * Fills one field per GroupInviteField constant through the inherited optString; it reads flat
     * string fields only and never touches nested objects.
     */
    public GroupInvite parseGroupInvite(JSONObject inviteObject) throws JSONException
    {
        GroupInvite invite = new GroupInvite();

        invite.groupId = optString(GroupInviteField.groupid.name(), inviteObject);
        invite.title = optString(GroupInviteField.title.name(), inviteObject);
        invite.groupImage = optString(GroupInviteField.group_image.name(), inviteObject);
        invite.description = optString(GroupInviteField.description.name(), inviteObject);
        invite.members = optString(GroupInviteField.members.name(), inviteObject);
        invite.owner = optString(GroupInviteField.owner.name(), inviteObject);
        invite.ownerId = optString(GroupInviteField.owner_id.name(), inviteObject);
        invite.ownerType = optString(GroupInviteField.owner_type.name(), inviteObject);


        return invite;
    }

    @Override
    public List<GroupInvite> parseList(ServiceRequest request)
    {
        // A TreeMap keyed by the parsed integer sorts the invites numerically: keys "10", "2" and
        // "1" come out as 1, 2, 10, where a string sort would give 1, 10, 2.
        SortedMap<Integer, GroupInvite> tempMap = new TreeMap<Integer, GroupInvite>();

        GroupInvite developer = new GroupInvite();
        ServiceRequest data = fetchData(request);
        applyResult(data, developer);

        // A failed status returns an empty list before the body is touched.
        if (developer.status == ResponseStatus.failed) { return new LinkedList<GroupInvite>(tempMap.values()); }

        try
        {
            JSONObject jObject1 = new JSONObject(data.getExtra());

            JSONObject jObject = jObject1.getJSONObject(ApiResponse.ResponseKey.responseData.name());

            // A "result" key marks a payload with no invites, and the list then stays empty. A
            // non-numeric key or a non-object value throws; invites already placed in the map are
            // still returned, because the catch falls through to the final return.
            if (!jObject.has("result"))
            {
                Iterator<String> keys = jObject.keys();

                while (keys.hasNext())
                {
                    String keyValue = keys.next();
                    JSONObject developersObject = jObject.getJSONObject(keyValue);

                    GroupInvite groupInvite = parseGroupInvite(developersObject);

                    tempMap.put(Integer.parseInt(keyValue), groupInvite);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            data.reset();
        }

        return new LinkedList<GroupInvite>(tempMap.values());
    }

    /**
     * Always null; use parseList for invites.
     */
    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request)
    {
        return null;
    }

}
