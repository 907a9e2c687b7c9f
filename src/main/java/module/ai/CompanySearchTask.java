/*
 * Builds quick-search requests and turns the JSON reply into a list of ApiResponse items, ordered
 * by their numeric keys. sendRequest only prepares a ServiceRequest for the QUICKSEARCH_REQUESTER
 * endpoint. parseList then fetches it and checks the status through applyResult. If the status is
 * not failed, it parses each entry of the responseData object with parseCompany. The category
 * given to the constructor is stamped on every item as searchType, and it also selects which JSON
 * key holds the profile image.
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
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

public class CompanySearchTask extends BaseWebService implements WebServiceApi {
    /**
     * Constant names are used verbatim as JSON keys through name(), so renaming a constant changes
     * which field is read.
     */
    public enum CompanyField implements ResponseField {
        searchcounter,
        profileimage_width,
        profileimage_height,
        UserCompanyDesc,
        UserId,
        UserName,
        profileimage,
        profile_image, url
    }

    String category = "";

    public CompanySearchTask(String category) {
        this.category = category;
    }

    public ApiResponse parseCompany(JSONObject object)
            throws JSONException {
        ApiResponse item = new ApiResponse();
        item.userId = optString(CompanyField.UserId.name(), object);
        item.userName = optString(CompanyField.UserName.name(), object);
        item.companyDesc = optString(CompanyField.UserCompanyDesc.name(), object);
        item.url = optString(CompanyField.url.name(), object);
        item.imageHeight = optString(CompanyField.profileimage_height.name(), object);
        item.imageWidth = optString(CompanyField.profileimage_width.name(), object);
        item.requestId = optString(CompanyField.searchcounter.name(), object);
        item.searchType = category;
        // Only the category "company", in any letter case, reads profileimage. Every other
        // category, including null, reads profile_image.
        if (category != null && category.equalsIgnoreCase("company")) {
            item.profileImage = optString(CompanyField.profileimage.name(), object);
        } else {
            item.profileImage = optString(CompanyField.profile_image.name(), object);
        }
        return item;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.QUICKSEARCH_REQUESTER);
        request.setParams(params);
        // The request is only built here; nothing is fetched until parseList runs.
        request.setUrl(buildUrl(WebEndpoint.QUICKSEARCH_REQUESTER, params));
        return request;
    }

    @Override
    public List<ApiResponse> parseList(ServiceRequest request) {
        ApiResponse model = null;
        // Keyed by the integer value of each responseData key, so items come back in numeric
        // order, for example "2" before "10".
        SortedMap<Integer, ApiResponse> models = new TreeMap<Integer, ApiResponse>();
        model = new ApiResponse();
        ServiceRequest result = fetchData(request);
        applyResult(result, model);
        // A failed status returns an empty list without reading any JSON.
        if (model.status == ResponseField.ResponseStatus.failed) {
            return new LinkedList<ApiResponse>(models.values());
        }
        try {

            JSONObject objContainer = new JSONObject(result.getExtra());
            JSONObject jr = objContainer.getJSONObject(ResponseField.ResponseKey.responseData.name());
            // Entries are parsed only when a key "1" is present.
            if (jr.has("1")) {
                Iterator<String> keys = jr.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    ApiResponse m = parseCompany(jr.getJSONObject(key));
                    // A key that is not an integer throws. The catch then keeps whatever entries
                    // were already stored, and those are returned.
                    models.put(Integer.parseInt( key), m);
                }
            } else {
                model = null;
            }

            model.reset();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every path after fetchData, including parse errors.
            result.reset();
        }
        return new LinkedList<ApiResponse>(models.values());
    }
    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request) {
        return null;
    }
}
