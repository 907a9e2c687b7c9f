/*
 * Builds quick-search requests for people and turns the JSON reply into MemberItem objects,
 * ordered by their numeric keys. sendRequest only prepares a ServiceRequest for the
 * QUICKSEARCH_REQUESTER endpoint. parseList fetches it and checks the status through applyResult.
 * Unless the status is failed, it maps each entry of responseData through parsePerson. The
 * constructor's category is copied into every item's searchType, which ContactClickListener later
 * uses to pick a profile screen.
 */
package module.ai;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

public class PersonSearchTask extends BaseWebService implements WebServiceApi {
    /**
     * Request parameter names. getValue returns the constant's own name, so renaming a constant
     * renames the parameter that is sent.
     */
    public enum PersonSearchParam implements ValueProvider {
        searchcounter, userid, search_txt, start, no_of_records, search_type;

        @Override
        public String getValue() {
            return this.name();
        }
    }

    /**
     * Reply keys, read through name(), so the constant names must match the JSON exactly,
     * including case.
     */
    public enum PersonField implements ResponseField {
        searchcounter, type, UserId, UserName, profileimage, UserTitle,
        UserCompany, UserLevel, points, isConnected, is_influencer
    }

    String category = "";

    public PersonSearchTask(String category) {
        this.category = category;
    }

    public MemberItem parsePerson(JSONObject object) throws JSONException {
        MemberItem item = new MemberItem();
        item.userId = optString(PersonField.UserId.name(), object);
        item.userName = optString(PersonField.UserName.name(), object);
        item.isInfluencer = optString(PersonField.is_influencer.name(), object);
        item.profileImage = optString(PersonField.profileimage.name(), object);
        item.userCompany = optString(PersonField.UserCompany.name(), object);
        item.userTitle = optString(PersonField.UserTitle.name(), object);
        item.userLevel = optString(PersonField.UserLevel.name(), object);
        item.points = optString(PersonField.points.name(), object);
        item.isConnected = optString(PersonField.isConnected.name(), object);
        item.requestId = optString(PersonField.searchcounter.name(), object);
        // The type comes from the task's category, not from the reply, so every person from one
        // task gets the same searchType.
        item.searchType = category;

        return item;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.QUICKSEARCH_REQUESTER);
        request.setParams(params);
        // Only builds the request; parseList performs the fetch.
        request.setUrl(buildUrl(WebEndpoint.QUICKSEARCH_REQUESTER, params));
        return request;
    }

    @Override
    public List<MemberItem> parseList(ServiceRequest request) {

        MemberItem model = null;
        // A TreeMap keyed by the integer form of each key: keys "1", "10" and "2" come out in the
        // order 1, 2, 10.
        SortedMap<Integer, MemberItem> models = new TreeMap<Integer, MemberItem>();
        model = new MemberItem();
        ServiceRequest result = fetchData(request);
        applyResult(result, model);
        // A failed status returns an empty list before any JSON is read.
        if (model.status == ResponseField.ResponseStatus.failed) {
            return new LinkedList<MemberItem>(models.values());
        }
        try {

            JSONObject objContainer = new JSONObject(result.getExtra());
            JSONObject jr = objContainer.getJSONObject(ResponseField.ResponseKey.responseData.name());
            // Entries are read only when a key "1" exists.
            if (jr.has("1")) {
                Iterator<String> keys = jr.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    MemberItem m = parsePerson(jr.getJSONObject(key));
                    // A non-integer key throws, and the catch returns the entries stored up to
                    // that point.
                    models.put(Integer.parseInt( key), m);
                }
            } else {
                model = null;
            }

            model.reset();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Resets the fetched result on every path, success or error.
            result.reset();
        }
        return new LinkedList<MemberItem>(models.values());
    }
    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request) {
        return null;
    }
}
