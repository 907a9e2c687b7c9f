/*
 * Sends a JOIN_GROUP request built from JoinGroupParam keys and reads the reply into an
 * ApiResponse. parseResponse copies only the message from responseData, so the status comes from
 * applyResult alone. parseObject delegates to parseResponse, and parseList returns null.
 */
package module.wall2;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.common.model.ApiResponse;

import org.json.JSONObject;

public class JoinGroupRequest extends BaseWebService implements WebServiceApi
{
    /**
     * getValue returns the constant's name, for example activity yields "activity".
     */
    public static enum JoinGroupParam implements ValueProvider
    {
        userid, usertype, groupid, activity;

        @Override
        public String getValue()
        {
            return name();
        }
    }

    public JoinGroupRequest()
    {

    }

    public ApiResponse parseResponse(ServiceRequest request)
    {
        ApiResponse apiResponse = new ApiResponse();
        ServiceRequest data = fetchData(request);

        applyResult(data, apiResponse);

        try
        {
            JSONObject jObject1 = new JSONObject(data.getExtra());
            JSONObject jObject = jObject1.getJSONObject(ApiResponse.ResponseKey.responseData.name());

            // getString throws when "message" is missing; the catch swallows that and the message
            // set by applyResult is kept. A non-empty message overwrites it, while an empty one
            // leaves it as is.
            String result = jObject.getString("message");

            if (result != null && result.length() > 0)
            {
                apiResponse.message = jObject.getString("message");
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Reset in finally so the fetched request is cleared on every path.
            data.reset();
        }

        return apiResponse;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params)
    {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.JOIN_GROUP);

        String url = buildUrl(WebEndpoint.JOIN_GROUP, params);
        request.setUrl(url);

        return request;
    }

    @Override
    public List<ResettableModel> parseList(ServiceRequest request)
    {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request)
    {
        return parseResponse(request);

    }

}
