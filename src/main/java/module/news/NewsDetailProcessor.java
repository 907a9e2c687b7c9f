/*
 * Loads one news article and maps the reply onto a SocialData, reusing that model's generic fields
 * for article data. parseNewsDetail, reached through parseObject, reads the required article
 * fields first. It then reads three optional sections: the author into response, related articles
 * into users through parseOtherNews, and comments into contacts through parseComment. Both lists
 * are ordered by integer key. A failure among the required fields returns null, while a failure in
 * an optional section only leaves that field as it was. parseOtherNews takes its image key from
 * NewsDetailField.
 */
package module.news;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.wall.FuelItem;
import module.wall2.Comment;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetailProcessor extends BaseWebService implements WebServiceApi
{
	
	public enum NewsDetailField implements ApiResponse 
	{
		group_image,
		id,
		type,
		image_path,
		jobseeker_email,
		jobseeker_name,
		jobseeker_address,
		jobseeker_city,
		hide_email,
		hide_phone,
		location,
		jobseeker_phone,
		jobseeker_resume,
		jobseeker_resume_url,
		jobseeker_postalcode,
		jobseeker_province,
		jobseeker_locationid,
		jobseeker_prefred_location,
		jobseeker_fax,
		jobseeker_birthyear,
		jobseeker_url,
		jobseeker_recreational,
		jobseeker_open_ac,
		jobseeker_primary_sport,
		jobseeker_sports,
		jobseeker_graduation_year,
		jobseeker_school_id,
		jobseeker_school_name,	
		jobseeker_company,
		jobseeker_title,
		jobseeker_firstname,
		jobseeker_lastname,
		jobseeker_bio_original,
		big_user_photo,
		user_photo,
		con_Count,
		professional_interest,
		jobseeker_past_employers,
		past_employer_position,
		jobseeker_interests,
		jobseeker_activities,
		jobseeker_level,
		publicProfile,
		group_id,
		group_title,
		user_point,
		user_star_level,
		user_badge_count,
		bronze_active_badge,
		silver_active_badge,
		glod_active_badge,
		ispublicProfileActive,
		is_owner,
		group_detail,
		point_detail,
		is_connect;
	}
	
	public SocialData parseNewsDetail( ServiceRequest pRequest )
	{
		SocialData oResult 		= 	new SocialData( );
		ServiceRequest request		=	fetchData(pRequest);
		// Both maps sort by integer key, so key "2" comes before "10" in the lists built from
		// them.
		SortedMap<Integer, FuelItem > otherNews = new TreeMap<Integer, FuelItem >( );
		SortedMap<Integer, Comment > comments = new TreeMap<Integer, Comment >( );
		
		applyResult(request, oResult);
		try 
		{
			   // A missing responseData, or any required key below, throws. The outer catch then
			   // returns null instead of a partly filled SocialData.
			   JSONObject jObject	= new JSONObject (request.getExtra()).getJSONObject(ResponseKey.responseData.name());
			   
			   if(jObject!=null)
			   {
				   
			        // Success is set on the inherited status (SocialData's own status holds the news
			        // link) before the required fields are read. A missing field throws, and the method
			        // returns null.
			        ((ResettableModel) oResult).status = ResponseStatus.success;
				    // Callers find the article data under these borrowed field names. For example,
				    // the title is in type, the URL is in status, and the like count is in
				    // nextCursor. Changing a mapping here changes what every reader of SocialData
				    // sees.
				    oResult.id = 		 jObject.getString ("news_id");	
				    oResult.status = 		 jObject.getString ("news_url");
					oResult.type	= 		 jObject.getString ("title");
					oResult.name	= 		 jObject.getString ("short_description");
					oResult.photo = 		 jObject.getString ("full_description");
					oResult.email = jObject.getString ("news_image");
					oResult.cursor	=    	jObject.getString ("is_like");
					oResult.nextCursor=   	jObject.getString ("total_like");
					oResult.previousCursor=	jObject.getString ("total_comment");
					oResult.message= 		 jObject.getString ("total_view");
					// Created up front, so response (the author) is non-null even when author_array is
					// absent. It is only partly filled if one of its keys is missing.
					oResult.response = new ResponseData();
					
					// the optional sections below are skipped silently when missing or malformed
					try{
						
						// A missing author_array or author key throws into the empty catch. Fields
						// read before the failure stay set; if author_image is absent, id and type
						// are set but imageUrl and text are not.
						JSONObject jobjActivity = jObject.getJSONObject("author_array");
						if(jobjActivity!=null){
							  	
								oResult.response.id = jobjActivity.getString("author_id");
								oResult.response.type = jobjActivity.getString("author_name");			
								oResult.response.imageUrl = jobjActivity.getString("author_image");
								oResult.response.text = jobjActivity.getString("author_detail");			
							
							
						} 
						else 
							oResult.response =null;

					}
					catch( Exception ex )
					{}
					
					
					try{
						
						// Each entry must be an object under an integer key. users is assigned
						// only after the loop ends, so one bad entry leaves users unassigned by
						// this method and drops every related article.
						JSONObject jobjOtherNews = jObject.getJSONObject("other_news_array");
						if(jobjOtherNews!=null){
							
							 Iterator<String> jobjOtherNewsKeys = jobjOtherNews.keys();
							 
							 while (jobjOtherNewsKeys.hasNext( )) 
							 {
								  String sKey = jobjOtherNewsKeys.next( );
								  FuelItem item = parseOtherNews( jobjOtherNews.getJSONObject(sKey) );
								  otherNews.put( Integer.parseInt( sKey ), item );
						     }
							 oResult.users = new  LinkedList <FuelItem>( otherNews.values( ) );	
							
						} 
						else {
							oResult.users = null;
						}

					}
					catch( Exception ex )
					{}
					
					
					
					
					try{
						
						// As with the related articles, contacts is assigned only after every
						// comment parses. A single bad comment, for example one whose
						// point_detail_array lacks user_point, drops the whole comments section.
						JSONObject jobjComments = jObject.getJSONObject("comments_array");
						if(jobjComments!=null){
							
							 Iterator<String> jobjKeys = jobjComments.keys();
							  
							 while (jobjKeys.hasNext( )) 
							 {
								  String sKey = jobjKeys.next( );
								  Comment item = parseComment( jobjComments.getJSONObject(sKey) );
								  comments.put( Integer.parseInt( sKey ), item );
						     }
							 oResult.contacts = new  LinkedList <Comment>( comments.values( ) );	
							 
						} 
						else oResult.contacts = null;

					}
					catch( Exception ex )
					{}
					

			   }
			   else
			   {
				   oResult.message = jObject.getString("message");
			   }
		} catch(Exception e)
		{
			e.printStackTrace();
			// Callers of parseNewsDetail and parseObject must handle null. The finally block still
			// resets the request before this return.
			return null;
		}
		finally
		{
			request.reset( );
		}
		return oResult;
	}
	
	 /**
	  * Reads the related-article fields with no has() checks, unlike parseComment. The click count
	  * goes into views, and the image comes from the image_path key.
	  */
	 public FuelItem parseOtherNews( JSONObject jObject )throws JSONException {
		  
		 FuelItem newsItem = new FuelItem();

		 newsItem.newsId = optString ( "news_id", jObject );
		 newsItem.title = optString ( "title", jObject );
		 newsItem.views = optString ( "click", jObject );
		 newsItem.imageUrl = optString ( NewsDetailField.image_path.name(), jObject );
      
		 return newsItem;
    }
    
   @Override
   public List< ResettableModel > parseList( ServiceRequest pRequest )
   {
	return null;
   }
	
    
	
	@Override
	public ServiceRequest sendRequest( 
		Map< ValueProvider, String > params )
	{
		ServiceRequest request = new ServiceRequest( );
		request.setEndpoint( WebEndpoint.NEWSDETAIL );
		request.setUrl( buildUrl( WebEndpoint.NEWSDETAIL, params ) );
		return request;
	}
	


	 /**
	  * Fills the same Comment fields as NewsCommentsProcessor.parseComment, but from this reply's
	  * key names (usertype, user_name, user_level, user_image, comment_date). It also has fewer
	  * guards: when point_detail_array is present, its six fields are read without has() checks.
	  */
	 public Comment parseComment( JSONObject jObject )throws JSONException {
		  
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
		 
		 
		 if (jObject.has("usertype"))
		 {
		   comment.userType = optString ( "usertype",  jObject );
		 }
		 if (jObject.has("user_name"))
		 {
		 comment.username = optString ( "user_name", jObject );
		}
		 if (jObject.has("user_level"))
		{
			comment.userLevel = optString ( "user_level",jObject );
		 }
		 if (jObject.has("is_influencer"))
		 {
			 comment.influencerFlag = optString ( "is_influencer", jObject );
		 }
		 if (jObject.has("user_image"))
		 {
		  comment.userImage = optString ( "user_image",  jObject );
		 }
		 if (jObject.has("suspended"))
		 {
			 comment.suspended = optString ( "suspended",  jObject );
		 }
		 if (jObject.has("add_date"))
		 {
			 comment.addDate = optString ( "add_date",  jObject );
		 }
		 if (jObject.has("comment_date"))
		 {
			 comment.commentDate = optString ( "comment_date",  jObject );
		 }
		 
		 if (jObject.has("point_detail_array"))
		 {
			 JSONObject jObjectPoint = jObject.getJSONObject("point_detail_array");
			  
			 // getInt throws if user_point is absent or cannot be read as an int; a value of 350
			 // becomes "350". The throw fails the whole comment, and in parseNewsDetail the whole
			 // comments section with it.
			 comment.userPoint = new StringBuilder().append(jObjectPoint.getInt( "user_point")).toString();
			 comment.userStarLevel = optString ( "user_star_level",  jObjectPoint );
			 comment.userBadgeCount = optString ( "user_badge_count",  jObjectPoint );
			 comment.bronzeActiveBadge = optString ( "bronze_active_badge",  jObjectPoint );
			 comment.silverActiveBadge = optString ( "silver_active_badge",  jObjectPoint );
			 comment.goldActiveBadge = optString ( "glod_active_badge",  jObjectPoint );
		 }
		  
	        
       
         
         return comment;
       }
   
	
    @Override
	public ResettableModel parseObject( ServiceRequest request )
	{
		// Inherits parseNewsDetail's null on a parse failure, so this can return null.
		return parseNewsDetail( request );
	}
	
}
