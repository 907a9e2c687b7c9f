/*
 * Sends the JOIN_GROUP_INVITE call and reads its outcome into an ApiResponse. GroupActionTask uses
 * this call to accept or reject an invite. Callers build the request with sendRequest from
 * AcceptInviteParam keys, then parse it with parseResponse, which parseObject delegates to. The
 * status and message come from the "result" and "message" fields of responseData, on top of
 * whatever applyResult has already set.
 */
package module.wall2;

import java.util.List;
import java.util.Map;

import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.common.model.ApiResponse;

import org.json.JSONObject;

public class AcceptGroupInviteRequest extends BaseWebService implements WebServiceApi
{
    /**
     * getValue returns the constant's own name, so for example acceptreq yields "acceptreq";
     * renaming a constant changes the string it supplies.
     */
    public static enum AcceptInviteParam implements ValueProvider
    {
        usertype, userid, groupid, acceptreq;

        @Override
        public String getValue()
        {
            return name();
        }
    }

    public AcceptGroupInviteRequest()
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

            // Without a "result" key, the status left by applyResult stands. A result of "success"
            // or "sucess", in any case, counts as success; any other value marks the response
            // failed. "message" is read with getString in both branches, so a missing message
            // throws after the status is set, and the status stays while the message is unchanged.
            if (jObject.has("result"))
            {
                String result = jObject.getString("result");

                if (result.equalsIgnoreCase("success") || result.equalsIgnoreCase("sucess"))
                {
                    apiResponse.status = ResponseStatus.success;
                    apiResponse.message = jObject.getString("message");
                }
                else
                {
                    apiResponse.status = ResponseStatus.failed;
                    apiResponse.message = jObject.getString("message");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Reset in finally so the fetched request is cleared on every path, including after a
            // swallowed exception.
            data.reset();
        }

        return apiResponse;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params)
    {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.JOIN_GROUP_INVITE);

        String url = buildUrl(WebEndpoint.JOIN_GROUP_INVITE, params);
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
