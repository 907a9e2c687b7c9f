/*
 * Builds the school request and turns its JSON reply into SchoolItem objects. sendRequest sets the
 * GET_SCHOOL endpoint, the parameters and the built URL on a ServiceRequest. parseList fetches
 * that request and checks its status. It then reads the object under the responseData key, whose
 * keys are numeric ids, and returns the schools in ascending id order. parseObject always returns
 * null.
 */
package module.category;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolLookup
  extends BaseWebService implements WebServiceApi
{
  /**
   * Fills only id and name, so extra stays null.
   */
  public SchoolItem parseSchool(JSONObject object)
    throws JSONException
  {
    SchoolItem school = new SchoolItem();
    school.id = optString(SchoolField.id.name(), object);
    school.name = optString(SchoolField.name.name(), object);
    return school;
  }
  
  @Override
  public ServiceRequest sendRequest(Map<ValueProvider, String> params)
  {
    ServiceRequest request = new ServiceRequest();
    request.setEndpoint(WebEndpoint.GET_SCHOOL);
    request.setParams(params);
    request.setUrl(buildUrl(WebEndpoint.GET_SCHOOL, params));
    return request;
  }
  
  @Override
  public List<SchoolItem> parseList(ServiceRequest request)
  {
    // keyed by the numeric id so the result comes out in id order
    SortedMap<Integer, SchoolItem> schools = new TreeMap<>();
    // This item is used only for the status that applyResult leaves on it.
    SchoolItem result = new SchoolItem();
    ServiceRequest response = fetchData(request);
    applyResult(response, result);
    LinkedList<SchoolItem> list;
    // On failure the empty map yields an empty list, not null.
    if (result.status == ApiResponse.ResponseStatus.failed) {
      list = new LinkedList<>(schools.values());
    } else {
      try
      {
        // For example, data keys "12" and "3" are parsed as ints, and the returned list holds
        // school 3 first, then school 12.
        JSONObject data = new JSONObject(response.getExtra()).getJSONObject(ApiResponse.ResponseKey.responseData.name());
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          SchoolItem school = parseSchool(data.getJSONObject(key));
          schools.put(Integer.parseInt(key), school);
        }
      }
      catch (Exception e)
      {
        // Bad JSON or a key that is not an integer ends the loop here. Schools already read are
        // still returned.
        e.printStackTrace();
      }
      finally
      {
        // The response is reset whether or not parsing succeeded, after its extra has been read.
        response.reset();
      }
      list = new LinkedList<>(schools.values());
    }
    return list;
  }
  
  @Override
  public <T extends ResettableModel> T parseObject(ServiceRequest request)
  {
    return null;
  }
  
  /**
   * getValue returns the constant's own name, so search supplies the string "search".
   */
  public static enum SchoolAction
    implements ValueProvider
  {
    search;
    
    @Override
    public String getValue()
    {
      return name();
    }
  }
  
  public static enum SchoolField
    implements ApiResponse
  {
    id,  name;
  }
}
