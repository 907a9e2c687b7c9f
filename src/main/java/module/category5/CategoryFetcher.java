/*
 * Builds the category request and turns its response into a list of Category objects. sendRequest
 * fills in the endpoint, parameters and URL. parseList then fetches the data, checks the status
 * through a throwaway error model, and reads each entry of the responseData object. Entries are
 * keyed by numeric strings and come back ordered by that number, so the list order does not depend
 * on the JSON key order.
 */
package module.category5;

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

public class CategoryFetcher extends BaseWebService implements WebServiceApi {

    // Response fields to be parsed
    public enum CategoryField implements ApiResponse {
        id,
        name;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> paramKeyValue) {
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setEndpoint(WebEndpoint.GET_JOB_CATEGORY);
        serviceRequest.setParams(paramKeyValue);
        serviceRequest.setUrl(buildUrl(WebEndpoint.GET_JOB_CATEGORY, paramKeyValue));
        return serviceRequest;
    }

    public Category parseCategory(JSONObject categoryObject) throws JSONException {
        Category category = new Category();
        category.categoryId = optString(CategoryField.id.name(), categoryObject);
        category.categoryName = optString(CategoryField.name.name(), categoryObject);
        return category;
    }

    @Override
    public List<Category> parseList(ServiceRequest request) {

    	// Keys are parsed to integers, so keys "10", "2" and "1" come back in the order 1, 2, 10
    	// rather than in string order.
    	SortedMap<Integer, Category> dataMap = new TreeMap<Integer, Category>();
        Category errorModel = new Category();
         
        request = fetchData(request);

        applyResult(request, errorModel);
        // On a failed status the map is still empty, so the caller gets an empty list rather than
        // null.
        if (errorModel.listener == ApiResponse.ResponseStatus.failed) {
            return new LinkedList<Category>(dataMap.values());
        }

        try {
            JSONObject resultObject = new JSONObject(request.getExtra()).getJSONObject(ApiResponse.ResponseKey.responseData.name());
             Iterator<String> keys = resultObject.keys();
            while (keys.hasNext()) {
                String categoryKey = keys.next();
            
                Category category = parseCategory(resultObject.getJSONObject(categoryKey));
                 
                // A non-numeric key or malformed entry throws and ends the loop; entries stored
                // before it are still returned.
                dataMap.put(Integer.parseInt(categoryKey), category );
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The request is reset whether parsing succeeds or fails.
            request.reset();
        }
        
        // Sort map by index and return values
        return new LinkedList<Category>(dataMap.values());
    }

    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request) {
        return null;
    }
}
