/*
 * Builds the request for the recruiter list endpoint and turns its JSON reply into Recruiter
 * objects. parseList passes the request to fetchData and lets applyResult set the status on a
 * scratch Recruiter. It then reads the responseData object, whose entries are keyed by row number.
 * Each entry goes through parseRecruiter into a TreeMap, so the returned list follows numeric key
 * order. Parse errors are caught and printed, so the caller gets an empty or partial list instead
 * of an exception.
 */
package module.recruiter;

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

public class RecruiterListLoader extends BaseWebService implements WebServiceApi {
    String searchText = "";

    public enum RecruiterField implements ApiResponse {
        id, user_photo, tname, recipient, job_title,is_connect, rec_name, company_name
    }

    /**
     * getValue returns the constant's name, so each request parameter key is spelled exactly as
     * declared, for example txtSearch.
     */
    public enum RecruiterRequestKey implements ValueProvider {
        userid, user_type, txtSearch, start;
        @Override
        public String getValue() {
            return this.name();
        }
    }

    /**
     * Constant names serve as JSON keys: the first two are read from the row itself, the rest from
     * its point_detail_array object.
     */
    public enum RecruiterDetailKey implements ApiResponse {
        image_width, image_height, email, user_point, user_star_level, user_badge_count, bronze_active_badge, silver_active_badge, glod_active_badge
    }

    @Override
    public List<Recruiter> parseList(final ServiceRequest serviceRequest) {
        // Keys are parsed as integers before sorting, so rows "10", "2" and "1" come out as 1, 2,
        // 10 instead of in string order.
        SortedMap<Integer, Recruiter> sorted = new TreeMap<>();

        Recruiter model = new Recruiter();

        final ServiceRequest data = fetchData(serviceRequest);

        applyResult(data, model);

        List<Recruiter> list = null;
        // When applyResult reports failure the map is still empty, so an empty list is returned
        // and the response body is never read.
        if(model.status == ApiResponse.ResponseStatus.failed) {
            list = new LinkedList<Recruiter>(sorted.values());
        } else {
            try {
                JSONObject json = new JSONObject(data.getExtra());

                JSONObject jsonData = json.getJSONObject(ApiResponse.ResponseKey.responseData.name());
                // A "result" key marks a reply without rows. A value of "failed" in any letter
                // case sets the status, but the model is not returned, so the caller sees an empty
                // list either way.
                if (!jsonData.has("result")) {
                    Iterator keysIterator = jsonData.keys();
                    Recruiter obj;
                    while (keysIterator.hasNext()) {
                        String key = (String) keysIterator.next();
                        // A row that fails to parse, or has a non-numeric key, is skipped and the
                        // other rows are kept. Keys such as "1" and "01" map to the same entry, and
                        // the later one wins.
                        try {
                            JSONObject data1 = jsonData.getJSONObject(key);
                            obj = parseRecruiter(data1);
                            sorted.put(Integer.parseInt(key), obj);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (jsonData.getString("result").equalsIgnoreCase("failed")) {
                        model.status = ApiResponse.ResponseStatus.failed;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when parsing throws, after the parsed rows have already been moved
                // into the map.
                data.reset();
            }
            // Built after the try block, so rows parsed before an exception are still returned.
            list = new LinkedList<Recruiter>(sorted.values());
        }
        return list;
    }

    public Recruiter parseRecruiter(JSONObject data) throws JSONException {
        Recruiter recruiter = new Recruiter();
        recruiter.id = (optString(RecruiterField.id.name(), data));
        recruiter.photoUrl = (optString(RecruiterField.user_photo.name(), data));
        recruiter.tname=(optString(RecruiterField.tname.name(), data));
        recruiter.recName = (optString(RecruiterField.rec_name.name(), data));
        recruiter.jobTitle = (optString(RecruiterField.job_title.name(), data));
        recruiter.isConnect = (optString(RecruiterField.is_connect.name(), data));
        recruiter.companyName = (optString(RecruiterField.company_name.name(), data));
        recruiter.recipient = (optString(RecruiterField.recipient.name(), data));
        recruiter.imageHeight = (optString(RecruiterDetailKey.image_height.name(), data));
        recruiter.imageWidth = (optString(RecruiterDetailKey.image_width.name(), data));

        // getJSONObject throws if point_detail_array is absent or is not an object; in parseList
        // that skips the whole row.
        final JSONObject detailsJSONObject = data.getJSONObject("point_detail_array");

        recruiter.userPoint = optString(RecruiterDetailKey.user_point.name(), detailsJSONObject);
        recruiter.starLevel = optString(RecruiterDetailKey.user_star_level.name(), detailsJSONObject);
        recruiter.badgeCount = optString(RecruiterDetailKey.user_badge_count.name(), detailsJSONObject);
        recruiter.bronzeBadge = optString(RecruiterDetailKey.bronze_active_badge.name(), detailsJSONObject);
        recruiter.silverBadge = optString(RecruiterDetailKey.silver_active_badge.name(), detailsJSONObject);
        recruiter.goldBadge = optString(RecruiterDetailKey.glod_active_badge.name(), detailsJSONObject);
        recruiter.email = optString(RecruiterDetailKey.email.name(), detailsJSONObject);

        return recruiter;
    }

    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest data) {
        return null;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> param) {
        // Only describes the call: the endpoint, the parameters and a URL built from them. The
        // response is read later, when parseList passes this request to fetchData.
        ServiceRequest url = new ServiceRequest();
        url.setEndpoint(WebEndpoint.RECRUITERS);
        url.setParams(param);
        String urlString = buildUrl(WebEndpoint.RECRUITERS, param);
        url.setUrl(urlString);
        return url;
    }

}
