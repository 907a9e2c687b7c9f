/*
 * Fetches the list of fitness entries from GET_FITNESS and converts each one into an ApiResponse
 * holding an id and a name. sendRequest stores the query map both as params and in the URL.
 * parseList fetches the reply, checks the status set by applyResult, and walks the responseData
 * object, whose keys are numeric strings that each map to one entry object. Entries are gathered
 * in a TreeMap, so the returned list is in ascending numeric key order. parseObject returns null.
 */
package module.fitness;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.model.ApiResponse;
import module.common.model.ResettableModel;
import module.common.endpoint.BaseWebService;
import module.common.webservice.JsonKey;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;

public class FitnessListRequest extends BaseWebService implements WebServiceApi {

    public enum FitnessField implements JsonKey {
        id, name
        }


    /**
     * optString reads each field, and the FitnessField constant names give the JSON keys "id" and
     * "name".
     */
    public ApiResponse parseFitness(JSONObject json) throws JSONException {
        ApiResponse conversation = new ApiResponse ();
        conversation.id = optString(FitnessField.id.name(),json);
        conversation.name = optString(FitnessField.name.name(),json);
        return conversation;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider,String> queries){
        ServiceRequest request=new ServiceRequest();
        request.setEndpoint(WebEndpoint.GET_FITNESS);
        request.setParams(queries);
        request.setUrl(buildUrl(WebEndpoint.GET_FITNESS, queries));
        return request;

    }


    @Override
    public List<ApiResponse> parseList(ServiceRequest request) {
        // keyed by the numeric JSON key so the list comes out in key order
        SortedMap<Integer, ApiResponse> conversationMap = new TreeMap<Integer, ApiResponse>();
        ApiResponse head = new ApiResponse();
        ServiceRequest incomingRequest = fetchData(request);
        applyResult(incomingRequest, head);

        // The map is still empty here, so a failed status yields an empty list, not null.
        if (head.status == ResponseStatus.failed) return new LinkedList<ApiResponse>(conversationMap.values());
        try {
            JSONObject outerMost = new JSONObject(incomingRequest.getExtra());
            JSONObject jsonResponse = outerMost.getJSONObject(ResponseKey.responseData.name());
            // A responseData that has a "result" key is treated as holding no entries, and the
            // list comes back empty.
            if(!jsonResponse.has("result"))
            {
                Iterator<String> iterator = jsonResponse.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject conversationElement = jsonResponse.getJSONObject(key);
                    ApiResponse conversation = parseFitness(conversationElement);
                    // Example: keys "10", "2" and "1" give entries in the order 1, 2, 10, whereas
                    // string order would put "10" before "2". A non-integer key throws
                    // NumberFormatException, which ends the loop, but entries already put are
                    // still returned.
                    conversationMap.put( Integer.parseInt(key), conversation);
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally {
            incomingRequest.reset();
        }
        return new LinkedList<ApiResponse>(conversationMap.values());
    }

    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request) {
        return null;
    }
}
