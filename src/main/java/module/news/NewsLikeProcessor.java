/*
 * Sends a like for a news item, with NewsLikeParam keys including val, and reads the reply into an
 * ApiResponse. sendRequest builds the like endpoint's URL from the parameter map. parseResponse,
 * also reached through parseObject, passes the request through fetchData and applyResult, then
 * reads result and message from responseData. The request is reset in finally on every path.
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

public class NewsLikeProcessor extends BaseWebService implements WebServiceApi
{

	public enum NewsLikeParam implements ValueProvider 
	{
		userid,
		user_type,
		news_id,
		val;

		@Override
		public String getValue( )
		{
			return name();
		}
	}

	public ApiResponse parseResponse( ServiceRequest pRequest )
	{
		ApiResponse oResult 		= 	new ApiResponse();
		ServiceRequest request		=	fetchData(pRequest);
		applyResult(request, oResult);

		try
		{
			JSONObject jObject	= new JSONObject (request.getExtra()).getJSONObject(ResponseKey.responseData.name());

			// Both keys are required. message is read first, so if it is missing, result is never
			// read and the catch returns oResult with only applyResult's values.
			String message = jObject.getString("message");
			String result = jObject.getString ("result");
			// Only a case-insensitive "success" changes the status. Any other value keeps the
			// status applyResult chose instead of marking a failure.
			if(result.equalsIgnoreCase("success"))
			{
				oResult.status    = ResponseStatus.success;
			}
			// An empty message keeps whatever message applyResult set.
			if(message!=null && message.length()>0)
				oResult.message = jObject.getString ("message");
		} catch(Exception e)
		{
			e.printStackTrace();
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
		request.setEndpoint( WebEndpoint.NEWS_LIKE );
		request.setUrl( buildUrl( WebEndpoint.NEWS_LIKE, params ) );
		return request;
	}

}
