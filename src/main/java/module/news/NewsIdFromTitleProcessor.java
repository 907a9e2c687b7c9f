/*
 * Looks up a news id and its image from a news title, which is the only NewsTitleParam key, and
 * reports the outcome in an ApiResponse. sendRequest builds the URL from that parameter.
 * parseResponse, also reached through parseObject, passes the request through fetchData and
 * applyResult, then reads result from responseData. On success it copies news_id and news_image;
 * otherwise it copies the message. The finally block resets the request whether parsing succeeds
 * or throws.
 */
package module.news;

import android.util.Log;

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

public class NewsIdFromTitleProcessor extends BaseWebService implements WebServiceApi
{

    public enum NewsTitleParam implements ValueProvider
    {
        title;

        @Override
        public String getValue()
        {
            return name();
        }
    }

    public ApiResponse parseResponse( ServiceRequest pRequest )
    {
        ApiResponse oResult = new ApiResponse();
        ServiceRequest request = fetchData(pRequest);
        applyResult(request, oResult);
        try
        {
            JSONObject jObject  = new JSONObject(request.getExtra()).getJSONObject(ResponseKey.responseData.name());
            // Without a result key this throws, and the status stays as applyResult set it.
            String result = jObject.getString("result");
            // the service may answer with the misspelled "sucess"
            if(result.equalsIgnoreCase("sucess") || result.equalsIgnoreCase("success"))
            {
                oResult.status = ResponseStatus.success;
                oResult.newsId   =   jObject.getString("news_id");
                // Logs the id at error level on each success. getString never returns null, so the
                // log call always gets a value.
                Log.e("ID FROM PROCESSOR IS : ",oResult.newsId);
                // If news_image is missing, the throw comes after newsId is set. The caught
                // response then has success status and the id, but no image.
                oResult.newsImage     =   jObject.getString ("news_image");
            }
            else
            {
                oResult.status = ResponseStatus.failed;
                oResult.message = jObject.getString ("message");
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // The request is reset before this return, so a failed parse still leaves it reset.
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
        request.setEndpoint( WebEndpoint.GET_NEW_ID_FROM_TITLE );
        request.setUrl( buildUrl( WebEndpoint.GET_NEW_ID_FROM_TITLE, params ) );
        return request;
    }

}
