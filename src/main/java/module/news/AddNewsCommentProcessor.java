/*
 * Sends a new comment for a news item and reads the service's reply into an ApiResponse.
 * sendRequest sets the add-comment endpoint and a URL built from the parameter map, keyed by
 * AddCommentParam names. parseResponse, also reached through parseObject, passes the request
 * through fetchData, lets applyResult fill the shared response fields, and then copies the message
 * from responseData. The request is reset in the finally block on every path, after its extra has
 * been read.
 */
package module.news;

import java.util.List;
import java.util.Map;

import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class AddNewsCommentProcessor extends BaseWebService implements WebServiceApi
{
	
	/**
	 * These are the parameter keys; getValue returns the constant's name, so each constant's
	 * spelling is the key buildUrl receives.
	 */
	public enum AddCommentParam implements ValueProvider 
	{
		userid,
		user_type,
		news_id,
		post_comment,
		comment;
		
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
			   // If responseData is missing or is not an object, this throws and the catch returns
			   // oResult as applyResult left it.
			   JSONObject jObject	= new JSONObject (request.getExtra()).getJSONObject(ResponseKey.responseData.name());
			  
			  
			    // getString throws when "message" is absent, so a reply without a message also
			    // ends in the catch.
			    String message = jObject.getString("message");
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
		request.setEndpoint( WebEndpoint.ADD_NEWS_COMMENT );
		request.setUrl( buildUrl( WebEndpoint.ADD_NEWS_COMMENT, params ) );
		return request;
	}
	
}
