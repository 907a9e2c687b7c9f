/*
 * Requests categories from the GET_DEGREE endpoint and parses the reply into an ordered list of
 * Category objects. sendRequest builds the ServiceRequest. parseList fetches it, checks the
 * status, and turns each numbered entry under responseData into a Category, in ascending numeric
 * key order.
 */
package module.category4;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseContract;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLoader extends BaseWebService implements WebServiceApi {
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest nRequest = new ServiceRequest();
        // The params map is stored on the request and is also used to build the URL.
        nRequest.setEndpoint(WebEndpoint.GET_DEGREE);
        nRequest.setParams(params);
        String requestUrl = buildUrl(WebEndpoint.GET_DEGREE, params);
        nRequest.setUrl(requestUrl);
        return nRequest;
    }

    public enum CategoryField implements ResponseContract {
        id,
        name
    }

    public Category parseCategory(JSONObject json) throws JSONException {
        Category category = new Category();
        // The JSON keys read here are the enum constant names id and name.
        category.id = optString(CategoryField.id.name(), json);
        category.name = optString(CategoryField.name.name(), json);
        return category;
    }

    @Override
    public List<Category> parseList(ServiceRequest nRequest) {
        // The keys are Integers, so they sort numerically: the keys 10, 2 and 1 come out as 1, 2,
        // 10, not the string order 1, 10, 2.
        SortedMap<Integer, Category> results = new TreeMap<Integer, Category>();
        // This Category is used only to receive applyResult's outcome, and only its listener field
        // is read.
        Category fallback = new Category();
        ServiceRequest response = fetchData(nRequest);
        applyResult(response, fallback);

        // A failed status returns an empty LinkedList, not null, so callers can iterate without
        // checking.
        if (fallback.listener == ResponseContract.ResponseStatus.failed) {
            return new LinkedList<Category>(results.values());
        }

        try {
            JSONObject responseObj = (new JSONObject(response.getExtra()))
                    .getJSONObject(ResponseContract.ResponseKey.responseData.name());

            // keys are numeric; the sorted map keeps the entries in key order
            Iterator<String> iterator = responseObj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject post = responseObj.getJSONObject(key);
                Category result = parseCategory(post);
                // A non-numeric key throws NumberFormatException, which the catch below handles,
                // and the entries already stored are kept. Two keys that parse to the same number
                // leave only one entry.
                results.put(Integer.parseInt(key), result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not parsing succeeded.
            response.reset();
        }
        return new LinkedList<Category>(results.values());
    }

    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest nRequest) {
        // This loader produces lists only; a single-object parse returns null.
        return null;
    }
}
