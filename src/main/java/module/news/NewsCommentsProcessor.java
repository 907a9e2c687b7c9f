/*
 * Loads the comments of a news item and turns the reply into a list of Comment objects in numeric
 * key order. sendRequest stores the CommentsParam map on the request along with the built URL.
 * parseList passes the request through fetchData and applyResult, and returns an empty list when
 * the status is failed. Otherwise it parses each keyed entry of responseData with parseComment and
 * collects the results in a TreeMap, because JSON object keys come back in no fixed order. A
 * "result" entry in responseData means there are no comments, and the list is returned empty.
 */
package module.news;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.wall2.Comment;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommentsProcessor extends BaseWebService implements WebServiceApi
{
	String sortKey = "";
	
	public enum CommentsParam implements ValueProvider 
	{
		userid,
		user_type,
		news_id,
		start;
		
		@Override
		public String getValue( )
		{
			return name();
		}
	}
	
	@Override
	public List<Comment> parseList( ServiceRequest pRequest )
	{
		// Sorting by integer key puts "10" after "9". For example, keys "0", "10", "2" give the
		// order 0, 2, 10, which string order would not.
		SortedMap<Integer,Comment> commentsMap=new TreeMap<Integer, Comment>();
		// oResult only receives the status from applyResult. It is never added to the returned
		// list.
		Comment oResult = new Comment();
		ServiceRequest request = fetchData(pRequest);
		applyResult(request, oResult);
		
		if(oResult.status == ResponseStatus.failed )
		{
			// A failed status returns an empty list before any parsing takes place.
			return new  LinkedList <Comment>( commentsMap.values( ) );	
		}
		
		try 
		{
			 JSONObject jresponseObject = new JSONObject (request.getExtra()).getJSONObject(ResponseKey.responseData.name()); 
			 Iterator<String> jObjectKeys = jresponseObject.keys();
			 
			 // a "result" entry means there are no comments to read
			 if(!jresponseObject.has("result"))
			 {  
				 while (jObjectKeys.hasNext( )) 
				 {
					  String sKey = jObjectKeys.next( );
					  Comment item = parseComment( jresponseObject.getJSONObject(sKey) );
					  // A non-integer key or a non-object entry throws here. The catch keeps the
					  // comments already added, so the list can be partial rather than empty.
					  commentsMap.put( Integer.parseInt( sKey ), item );
			     }
			 }
			  
			   
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			request.reset( );
		}
		return new  LinkedList <Comment>( commentsMap.values( ) );		
	}
	
	@Override
	public <T extends ResettableModel> T parseObject( ServiceRequest request )
	{
		return null;
	}
	
	@Override
	public ServiceRequest sendRequest( 
		Map< ValueProvider, String > params )
	{
		ServiceRequest request = new ServiceRequest( );
		request.setEndpoint( WebEndpoint.ADD_NEWS_COMMENT );
		request.setParams(params);
		request.setUrl( buildUrl( WebEndpoint.ADD_NEWS_COMMENT, params ) );
		return request;
	}
	
	 /**
	  * Copies each known field only when its key is present, so absent keys leave the Comment's
	  * defaults. The user fields come from comm_-prefixed keys such as comm_user_name.
	  * NewsDetailProcessor.parseComment fills the same Comment fields from user_name, usertype and
	  * similar keys.
	  */
	 public  Comment parseComment( JSONObject jObject )throws JSONException {
		  
		 Comment comment = new Comment( );
		  
		 if (jObject.has("comment_id"))
		 {
		  comment.commentId = optString("comment_id",  jObject);
		 }	
		 
		 if (jObject.has("comment"))
		 {
			 comment.text = optString ( "comment",  jObject ); 	
		 }
		 if (jObject.has("userid"))
		 {
			 comment.userId = optString ( "userid", jObject );
		 }
		 if (jObject.has("is_influencer"))
		 {
			 comment.influencerFlag = optString ( "is_influencer", jObject );
		 }
		 if (jObject.has("user_type"))
		 {
		   comment.userType = optString ( "user_type",  jObject );
		 }
		 if (jObject.has("comm_user_name"))
		 {
		 comment.username = optString ( "comm_user_name", jObject );
		}
		 if (jObject.has("comm_user_level"))
		{
			comment.userLevel = optString ( "comm_user_level",jObject );
		 }
		
		 if (jObject.has("comm_user_image"))
		 {
		  comment.userImage = optString ( "comm_user_image",  jObject );
		 }
		 if (jObject.has("suspended"))
		 {
			 comment.suspended = optString ( "suspended",  jObject );
		 }
		 if (jObject.has("add_date"))
		 {
			 comment.addDate = optString ( "add_date",  jObject );
		 }
		 if (jObject.has("commmented_date"))
		 {
			 // The key is read exactly as spelled, with three m's; any other spelling in the reply
			 // leaves commentDate unset.
			 comment.commentDate = optString ( "commmented_date",  jObject );
		 }
		 if (jObject.has("point_detail_array"))
		 {
			 JSONObject jObjectPoint = jObject.getJSONObject("point_detail_array");
			 if (jObjectPoint.has("user_point"))
			 {
				 // user_point is read as an int and turned into a decimal string, so 120 becomes
				 // "120". A value that cannot be read as an int throws JSONException out of
				 // parseComment, which stops the loop in parseList.
				 comment.userPoint = new StringBuilder().append(jObjectPoint.getInt( "user_point")).toString();
			 }
			 if (jObjectPoint.has("user_star_level"))
			 {
				 comment.userStarLevel = optString ( "user_star_level",  jObjectPoint );
			 }
			 if (jObjectPoint.has("user_badge_count"))
			 {
				 comment.userBadgeCount = optString ( "user_badge_count",  jObjectPoint );
			 }
			 if (jObjectPoint.has("bronze_active_badge"))
			 {
				 comment.bronzeActiveBadge = optString ( "bronze_active_badge",  jObjectPoint );
			 }
			 if (jObjectPoint.has("silver_active_badge"))
			 {
				 comment.silverActiveBadge = optString ( "silver_active_badge",  jObjectPoint );
			 }
			 if (jObjectPoint.has("glod_active_badge"))
			 {
				 // The reply key glod_active_badge fills goldActiveBadge.
				 comment.goldActiveBadge = optString ( "glod_active_badge",  jObjectPoint );
			 }
		 }
		  
   return comment;
  }
	
}
