/*
 * Builds the NETWORK endpoint request and turns its JSON reply into NetworkUser objects.
 * sendRequest only fills in a ServiceRequest. parseList then fetches it through the base class,
 * checks the status with applyResult, and reads responseData, whose keys are numeric positions
 * that map to member objects. parseMember copies each MemberField by its constant name using the
 * base class's optString.
 */
package module.members;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberListParser extends BaseWebService implements WebServiceApi {

    /**
     * getValue returns the constant's name, so the request parameter keys are exactly these
     * identifiers.
     */
    public enum MemberRequestKey implements ValueProvider {
        userid,
        user_type,
        start,
        AdvSearchName;

        @Override
        public String getValue() {
            return name();
        }

    }

    /**
     * Each constant's name is the JSON key that parseMember reads, so renaming a constant changes
     * which field is read.
     */
    public enum MemberField implements ResponseField {
        image_height,
        image_width,
        logo_url_width,
        logo_url_height,
        userid,
        name,
        profileimage,
        level,
        points,
        title,
        company,
        school_name,
        sort_sports,
        graduation_year,
        location,
        request,
        logo_url,
        is_influencer,
        is_followed_by_me
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.NETWORK);
        request.setParams(params);
        request.setUrl(buildUrl(WebEndpoint.NETWORK, params));
        return request;
    }


    @Override
    public List<NetworkUser> parseList(ServiceRequest serviceRequest) {
        // A TreeMap orders members by their numeric key: keys "10", "2" and "1" come out as 1, 2,
        // 10, while a string sort would give 1, 10, 2.
        SortedMap<Integer, NetworkUser> result = new TreeMap<>();
        NetworkUser apiResponse = new NetworkUser();
        serviceRequest = fetchData(serviceRequest);
        applyResult(serviceRequest, apiResponse);
        // A failed status returns an empty list.
        if (apiResponse.status == ResponseField.ResponseStatus.failed) {
            return new LinkedList<>(result.values());
        } else {
            try {
                JSONObject response = new JSONObject(serviceRequest.getExtra())
                        .getJSONObject(ResponseField.ResponseKey.responseData.name());
                // When responseData has a result key, no member is parsed and the list comes back
                // empty.
                if (!response.has("result")) {
                    Iterator<String> iter = response.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        NetworkUser networkUser = parseMember(response.getJSONObject(key));
                        // A non-numeric key throws NumberFormatException, which is caught below.
                        // Parsing stops there, keeping only the members read before it, in
                        // whatever key order the JSON object gives.
                        int position = Integer.parseInt(key);
                        result.put(position, networkUser);
                    }
                    apiResponse.reset();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The request is reset whether parsing succeeds or fails.
                serviceRequest.reset();
            }
            return new LinkedList<>(result.values());
        }
    }

    public NetworkUser parseMember(JSONObject object) throws JSONException {
        NetworkUser user = new NetworkUser();
        user.userId = optString(MemberField.userid.name(), object);
        user.name = optString(MemberField.name.name(), object);
        user.profileImage = optString(MemberField.profileimage.name(), object);
        user.points = optString(MemberField.points.name(), object);
        user.title = optString(MemberField.title.name(), object);
        user.company = optString(MemberField.company.name(), object);
        user.schoolName = optString(MemberField.school_name.name(), object);
        user.sortSports = optString(MemberField.sort_sports.name(), object);
        user.graduationYear = optString(MemberField.graduation_year.name(), object);
        user.location = optString(MemberField.location.name(), object);
        user.request = optString(MemberField.request.name(), object);
        user.logoUrl = optString(MemberField.logo_url.name(), object);
        user.logoUrlWidth = optString(MemberField.logo_url_width.name(), object);
        user.logoUrlHeight = optString(MemberField.logo_url_height.name(), object);
        user.level = optString(MemberField.level.name(), object);
        user.imageHeight = optString(MemberField.image_height.name(), object);
        user.imageWidth = optString(MemberField.image_width.name(), object);
        user.isInfluencer = optString(MemberField.is_influencer.name(), object);
        user.isFollowedByMe = optString(MemberField.is_followed_by_me.name(), object);
        return user;
    }


    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest serviceRequest) {
        // Always returns null.
        return null;
    }
}
