/*
 * Builds the trait search request and parses its JSON reply into a list of TraitItems. sendRequest
 * stores the params on the request and also encodes them in the URL. parseList fetches the data,
 * copies the base result fields into a scratch item, and turns each entry of responseData into a
 * trait. parseObject has no single-object form and returns null.
 */
package module.traits;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class TraitLoader extends BaseWebService implements WebServiceApi {

    public enum TraitField implements ResponseField {
        id,
        name
    }
    
    /**
     * Only name is read into the item; the entry's numeric key is used just to order the list in
     * parseList.
     */
    public TraitItem parseTrait(JSONObject j) throws JSONException {
        TraitItem item = new TraitItem();
        item.name = optString(TraitField.name.name(), j);
        return item;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest req = new ServiceRequest();
        req.setEndpoint(WebEndpoint.GET_TRAITS);
        req.setParams(params);
        req.setUrl(buildUrl(WebEndpoint.GET_TRAITS, params));
        return req;
    }

    @Override
    public List<TraitItem> parseList(ServiceRequest response) {

        // Keyed by numeric id so the result list comes out in id order
        SortedMap<Integer, TraitItem> allItems = new TreeMap<>();
        TraitItem item = new TraitItem();
        ServiceRequest l_data = this.fetchData(response);
        this.applyResult(l_data, item);

        try {
            String jsonString = l_data.getExtra();
            JSONObject j = new JSONObject(jsonString);
            JSONObject rr = j.getJSONObject(ResponseField.ResponseKey.responseData.name());

            // A reply carrying result is not read as traits and yields an empty list.
            if (!rr.has("result")) {
                Iterator x = rr.keys();
                while (x.hasNext()){
                    String key = (String) x.next();
                    JSONObject k = rr.getJSONObject(key);
                    TraitItem m = parseTrait(k);
                    // Keys sort as numbers, not text: keys 10, 9 and 2 give the order 2, 9, 10. A
                    // key that is not a number throws, and the catch returns the entries stored
                    // before it.
                    allItems.put(Integer.parseInt(key), m);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            l_data.reset();
        }

        return new LinkedList<>(allItems.values());
    }

    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest response) {
        return null;
    }
}
