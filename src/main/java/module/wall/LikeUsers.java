/*
 * Fetches the users who liked a post and turns the reply into an ordered list of UserItem.
 * sendRequest builds a LIKE_USERS request from a map keyed by LikeUsersParam and, unlike the other
 * services here, also stores the map on the request. parseList runs fetchData and reads
 * responseData as an object whose keys are numeric positions and whose values are user objects. It
 * converts each value with parseUser and returns the users sorted by position. parseObject returns
 * null, so this endpoint is read only through parseList.
 */
package module.wall;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseContract;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.profile2.UserItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class LikeUsers extends BaseWebService implements WebServiceApi {

    public static enum LikeUsersParam implements ValueProvider {

        post_id,m_id,start;

        @Override
        public String getValue() {
            return name();
        }

    }

    /**
     * Each constant's name is the JSON key parseUser looks up, so its spelling must match the
     * server's field exactly.
     */
    public static enum LikeUserField implements ResponseContract {

        userid,
        usertype,
        name,
        profile_image,
        level,
        school,
        school_id,
        company,
        title,
        graduation_year,
        city,
        state,
        sport,
        is_influencer

    }



    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> parameters) {

        ServiceRequest request = new ServiceRequest();

        request.setEndpoint(WebEndpoint.LIKE_USERS);
        request.setParams(parameters);
        request.setUrl(buildUrl(WebEndpoint.LIKE_USERS, parameters));

        return request;
    }

    /**
     * Copies one user's fields into a new UserItem. Only keys present in json are read, so absent
     * ones leave the UserItem's defaults in place, and an empty object gives a UserItem with no
     * field set.
     */
    public  UserItem parseUser(JSONObject json) throws JSONException {

        UserItem usr=new UserItem();
        if (json.has(LikeUserField.name.name())) {
            usr.name= optString(LikeUserField.name.name(),json);
        }
        if (json.has(LikeUserField.profile_image.name())) {
            usr.profileImage = optString(LikeUserField.profile_image.name(),json);
        }
        if (json.has(LikeUserField.is_influencer.name())) {
            usr.isInfluencer = optString(LikeUserField.is_influencer.name(),json);
        }
        if (json.has(LikeUserField.title.name())) {
            usr.title= optString(LikeUserField.title.name(),json);
        }
        if (json.has(LikeUserField.level.name())) {
            usr.level= optString(LikeUserField.level.name(),json);
        }
        if (json.has(LikeUserField.school.name())) {
            usr.school= optString(LikeUserField.school.name(),json);
        }
        if (json.has(LikeUserField.school_id.name())) {
            usr.schoolId= optString(LikeUserField.school_id.name(),json);
        }
        if (json.has(LikeUserField.company.name())) {
            usr.company= optString(LikeUserField.company.name(),json);
        }
        if (json.has(LikeUserField.graduation_year.name())) {
            usr.graduationYear= optString(LikeUserField.graduation_year.name(),json);
        }
        if (json.has(LikeUserField.city.name())) {
            usr.city= optString(LikeUserField.city.name(),json);
        }
        if (json.has(LikeUserField.state.name())) {
            usr.state= optString(LikeUserField.state.name(),json);
        }
        if (json.has(LikeUserField.sport.name())) {
            usr.sport= optString(LikeUserField.sport.name(),json);
        }
        if (json.has(LikeUserField.usertype.name())) {
            usr.userType= optString(LikeUserField.usertype.name(),json);
        }
        if (json.has(LikeUserField.userid.name())) {
            usr.userId= optString(LikeUserField.userid.name(),json);
        }


        return usr;

    }

    @Override
    public  <T extends ResettableModel> T parseObject(ServiceRequest request) {

        return null;

    }

    @Override
    public  List<UserItem> parseList(ServiceRequest request) {

        // Keys are parsed as integers before sorting, so "10" lands after "2". Sorting the raw
        // strings would put "10" first.
        SortedMap<Integer, UserItem> users = new TreeMap<>();
        UserItem response = new UserItem();

        request = fetchData(request);

        applyResult(request, response);

        try {

            JSONObject json = new JSONObject(request.getExtra());


            JSONObject resp = json.getJSONObject(ResponseContract.ResponseKey.responseData.name());


            Iterator<?> keys = resp.keys();

            // Entries are keyed by their position; the sorted map keeps that order.
            while( keys.hasNext() ){

                // The cast holds because JSON object keys are strings.
                String key = (String)keys.next();

                JSONObject data = resp.getJSONObject(key);

                UserItem user = parseUser(data);

                // A non-numeric key throws NumberFormatException, which ends the loop in the catch
                // below, and users parsed before it are still returned. Keys such as "01" and "1"
                // map to the same integer, so whichever is read later replaces the other.
                users.put(Integer.parseInt(key), user);

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            request.reset();

        }

        // Returns a new list in ascending key order: keys "2", "0", "1" give users 0, 1, 2. It is
        // empty when responseData has no entries or the first entry fails.
        return new LinkedList<UserItem>(users.values());

    }
}
