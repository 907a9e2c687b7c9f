/*
 * Requests the leaderboard and parses it into a LeaderboardResult holding the myscore value and an
 * ordered list of entries. sendRequest stores the endpoint, parameters and URL. parseLeaderboard,
 * also reached through parseObject, fetches the data and applies the status to the result. It then
 * reads myscore, followed by each entry under the leaderborad key via parseEntry. Entries are
 * ordered by the integer value of their keys.
 */
package module.leaderboard;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardFetcher extends BaseWebService implements WebServiceApi {

    // Response fields to be parsed
    public enum LeaderboardField implements ApiResponse {
        rank,
        user_id,
        name,
        school,
        sport,
        score;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> paramKeyValue) {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.LEADEROARD);
        serviceRequest.setParams(paramKeyValue);
        serviceRequest.setUrl(buildUrl(WebEndpoint.LEADEROARD, paramKeyValue));
        return serviceRequest;
    }

    public LeaderboardResult parseLeaderboard(ServiceRequest request) {

        SortedMap<Integer, LeaderboardEntry> leaderboardMap = new TreeMap<Integer, LeaderboardEntry>();

        LeaderboardResult result = new LeaderboardResult();

        request = fetchData(request);
        // The status is applied to the result itself, and parsing continues even when the status
        // is failed.
        applyResult(request, result);
        try {
            JSONObject response = new JSONObject(request.getExtra()).getJSONObject(ApiResponse.ResponseKey.responseData.name());
            result.myScore = response.getString("myscore");
            // getJSONObject throws when the key is missing, which ends parsing in the catch with
            // entries left unset.
            JSONObject leaderboard = response.getJSONObject("leaderborad");
            // An empty leaderboard returns early with myScore set and entries unset; the finally
            // block still resets the request.
            if (leaderboard == null || leaderboard.length() <= 0) {
                return result;
            }
            Iterator<String> keys = leaderboard.keys();

            while (keys.hasNext()) {
                String userId = keys.next();
                LeaderboardEntry entry = parseEntry(leaderboard.getJSONObject(userId));
                // Keys are parsed as integers, so entries come out in numeric order, with "7"
                // before "42".
                leaderboardMap.put(Integer.parseInt(userId), entry);
            }

            // entries is assigned only after every key parses; any error leaves it unset while
            // myScore keeps its value.
            result.entries = new LinkedList<LeaderboardEntry>(leaderboardMap.values());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            request.reset();
        }
        return result;
    }

    public LeaderboardEntry parseEntry(JSONObject entryObject) throws JSONException {
        LeaderboardEntry entry = new LeaderboardEntry();
        entry.rank = optString(LeaderboardField.rank.name(), entryObject);
        entry.userId = optString(LeaderboardField.user_id.name(), entryObject);
        entry.name = optString(LeaderboardField.name.name(), entryObject);
        entry.school = optString(LeaderboardField.school.name(), entryObject);
        entry.sport = optString(LeaderboardField.sport.name(), entryObject);
        entry.score = optString(LeaderboardField.score.name(), entryObject);
        return entry;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request) {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        return parseLeaderboard(request);
    }
}
