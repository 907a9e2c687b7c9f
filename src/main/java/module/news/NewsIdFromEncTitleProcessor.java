/*
 * Resolves a news id and a user id from a request keyed by type, id and nid, and reports the
 * outcome in an ApiResponse. sendRequest builds the URL from EncTitleParam names. parseResponse,
 * also reached through parseObject, passes the request through fetchData and applyResult, then
 * sets the status from the result field of responseData. On success it copies newsid and userid;
 * otherwise it copies the message. The request is reset in finally on every path.
 */
package module.news;

import java.util.List;
import java.util.Map;

import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class NewsIdFromEncTitleProcessor extends BaseWebService implements WebServiceApi
{

    public enum EncTitleParam implements ValueProvider
    {
        type,
        id,
        nid;

        @Override
        public String getValue()
        {
            return name();
        }
    }

    public ApiResponse parseResponse( ServiceRequest pRequest )
    {
        ApiResponse oResult             = new ApiResponse();
        ServiceRequest request          = fetchData(pRequest);
        applyResult(request, oResult);
        try
        {
            JSONObject jObject  = new JSONObject(request.getExtra()).getJSONObject(ResponseKey.responseData.name());
            // A missing result key throws before any status is set, so the response keeps what
            // applyResult chose.
            String result                   = jObject.getString("result");
            // the service may answer with the misspelled "sucess"
            if(result.equalsIgnoreCase("sucess") || result.equalsIgnoreCase("success"))
            {
                oResult.status    = ResponseStatus.success;
                // If newsid or userid is missing, the throw comes after the status was set to
                // success. The caught response then reports success with the id fields incomplete.
                oResult.newsId =   jObject.getString("newsid");
                oResult.userId = jObject.getString("userid");
            }
            else
            {
                oResult.status    = ResponseStatus.failed;
                oResult.message     = jObject.getString ("message");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // The response returned here holds applyResult's values plus anything assigned before
            // the throw. The request is reset before the method returns.
            return oResult;
        }
        finally
        {
            request.reset( );
        }
        return oResult;
    }

    @Override
    public List<ResettableModel> parseList( ServiceRequest request )
    {
        return null;
    }

    @Override
    public ResettableModel parseObject( ServiceRequest request )
    {
        return parseResponse( request );
    }

    @Override
    public ServiceRequest sendRequest(
            Map< ValueProvider, String > params )
    {
        ServiceRequest request = new ServiceRequest( );
        request.setEndpoint( WebEndpoint.GET_NEW_ID_FROM_ENC_TITLE );
        request.setUrl( buildUrl( WebEndpoint.GET_NEW_ID_FROM_ENC_TITLE, params ) );
        return request;
    }

}
