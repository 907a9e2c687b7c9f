/*
 * Fetches and parses wall feed posts. sendRequest builds a WALL ServiceRequest that keeps the
 * query map as params, and parseList fetches it and turns each entry of responseData into a
 * FeedItem through parseWall. parseWall copies scalar fields with optString and parses the nested
 * comments and member objects with parseComment and parseMember. Posts, comments and members are
 * keyed by numeric strings and come back in ascending key order. parseObject returns null.
 */
package module.wall;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.JsonField;
import module.common.endpoint.ApiResponse.ResponseKey;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;
import module.wall2.Comment;
import module.wall2.FeedItem;

public class WallParser extends BaseWebService implements WebServiceApi{

	/**
	 * JSON keys of one post; each constant's name is the key read, such as no_of_like for the like
	 * count.
	 */
	public static enum WallField implements JsonField {
		group_image,
		group_image_height,
		group_image_width,
		is_group,
		group_id,
		url_image_width,
		url_image_height,
		url_title,
		url_description,
		url_image,
		image_width,
		image_height,
		is_member,
		video,
		video_thumbnail,
		walltype,
		userid,
		name,
		points,
		url,
		wallid,
		profile_image,
		level,
		is_delete,
		message,
		time,
		no_of_like,
		no_of_comments,
		comments,
		headline,
		image,
		usertype,
		is_like,
		groupname,
		m_id,
		masterwall_url,
		full_description,
		state_to_show,
		is_influencer;
	};

	/**
	 * JSON keys of one comment object inside a post's comments.
	 */
	public static enum CommentField implements JsonField {
		name,
		commentid,
		userid,
		usertype,
		level,
		points,
		message,
		profile_image,
		comment_type,
		time,
		is_influencer;
	};

	/**
	 * JSON keys of one entry of a post's member object.
	 */
	public static enum MemberField implements JsonField {
		id,
		name,
		usertype,
		message,
		image;
	};

	/**
	 * Query parameter keys for the wall request; getValue returns the constant's own name.
	 */
	public static enum WallParam implements ValueProvider 
	{userid,
		usertype,
		start,
		masterwall_id,
		device_id;

		@Override
		public String getValue() {
			return name();
		}
	}	

	String defaultValue="";


	@Override
	public ServiceRequest sendRequest(Map <ValueProvider,String> queryParams)
	{
		ServiceRequest serviceRequest = new ServiceRequest();		
		serviceRequest.setEndpoint(WebEndpoint.WALL);
		// The query map is stored on the request as params besides being used to build the URL.
		serviceRequest.setParams(queryParams);
		serviceRequest.setUrl(this.buildUrl(WebEndpoint.WALL,queryParams));
		return serviceRequest;
	}

	/**
	 * Builds one FeedItem from a post object; absent scalar fields are left to optString, and
	 * comments and members stay unset unless present and non-empty. Throws JSONException when
	 * comments or member, or one of their entries, is not a JSON object.
	 */
	public FeedItem parseWall(JSONObject actualResponse) throws JSONException{

		// TreeMaps order comments and members by integer key, so keys 10, 2, 1 come out as 1, 2,
		// 10 rather than in JSON order.
		SortedMap<Integer, Comment> comment = new TreeMap<Integer, Comment>();
		SortedMap<Integer, MemberItem> member = new TreeMap<Integer, MemberItem>();
		FeedItem feedItem = new FeedItem();

		feedItem.userId=optString(WallField.userid.name(),actualResponse);
		feedItem.mId=optString(WallField.m_id.name(),actualResponse);
		feedItem.masterWallUrl=optString(WallField.masterwall_url.name(),actualResponse);
		feedItem.postId=optString(WallField.wallid.name(),actualResponse);
		feedItem.userType=optString(WallField.usertype.name(),actualResponse);
		feedItem.name=optString(WallField.name.name(),actualResponse);
		feedItem.imageUrl=optString(WallField.image.name(),actualResponse);
		feedItem.message=optString(WallField.message.name(),actualResponse);
		feedItem.video=optString(WallField.video.name(),actualResponse);
		feedItem.videoThumbnail=optString(WallField.video_thumbnail.name(),actualResponse);
		feedItem.likeCount=optString(WallField.no_of_like.name(),actualResponse);
		feedItem.isLike=optString(WallField.is_like.name(),actualResponse);
		feedItem.time=optString(WallField.time.name(),actualResponse);
		feedItem.url=optString(WallField.url.name(),actualResponse);
		feedItem.commentCount=optString(WallField.no_of_comments.name(),actualResponse);
		feedItem.imageUrl=optString(WallField.image.name(),actualResponse);
		feedItem.type=optString(WallField.walltype.name(),actualResponse);
		feedItem.profileImage=optString(WallField.profile_image.name(),actualResponse);
		feedItem.level=optString(WallField.level.name(),actualResponse);
		feedItem.isDelete=optString(WallField.is_delete.name(),actualResponse);
		feedItem.points=optString(WallField.points.name(),actualResponse);
		feedItem.groupName=optString(WallField.groupname.name(),actualResponse);
		feedItem.groupId=optString(WallField.group_id.name(),actualResponse);
		feedItem.isGroup=optString(WallField.is_group.name(),actualResponse);
		feedItem.imageHeight=optString(WallField.image_height.name(),actualResponse);
		feedItem.imageWidth=optString(WallField.image_width.name(),actualResponse);
		feedItem.linkImage=optString(WallField.url_image.name(),actualResponse);
		feedItem.linkTitle=optString(WallField.url_title.name(),actualResponse);
		feedItem.linkDescription=optString(WallField.url_description.name(),actualResponse);
		feedItem.linkImageHeight=optString(WallField.url_image_height.name(),actualResponse);
		feedItem.linkImageWidth=optString(WallField.url_image_width.name(),actualResponse);
		feedItem.groupImage=optString(WallField.group_image.name(),actualResponse);
		feedItem.groupImageHeight=optString(WallField.group_image_height.name(),actualResponse);
		feedItem.groupImageWidth=optString(WallField.group_image_width.name(),actualResponse);
		feedItem.fullDescription=optString(WallField.full_description.name(),actualResponse);
		feedItem.stateToShow=optString(WallField.state_to_show.name(),actualResponse);
		feedItem.influencerFlag=optString(WallField.is_influencer.name(),actualResponse);

		if(actualResponse.has(WallField.comments.name()))
		{
			JSONObject comments=actualResponse.getJSONObject(WallField.comments.name());
			// A comments object that has a result key, or is empty, means no comments, and
			// feedItem.comments is not assigned.
			if (comments.has("result")==false  && comments!=null && comments.length()>0) {
				Iterator<String> iterator = comments.keys();
				while(iterator.hasNext()) {
					String key = (String )iterator.next();
					Comment coments=parseComment(comments.getJSONObject(key));
					// Integer.parseInt throws NumberFormatException on a non-numeric key;
					// parseWall does not catch it, and parseList's catch then ends parsing with
					// the posts gathered so far.
					comment.put(Integer.parseInt(key),coments);
				}		
				feedItem.comments = new LinkedList<Comment>(comment.values());

			}
		}

		// The member object is handled the same way as comments, filling feedItem.members.
		if(actualResponse.has("member"))
		{
			JSONObject members=actualResponse.getJSONObject("member");
			if (members.has("result")==false  && members!=null && members.length()>0) {
				Iterator<String> iterator = members.keys();
				while(iterator.hasNext()) {
					String key = (String )iterator.next();
					MemberItem members2=parseMember(members.getJSONObject(key));
					member.put(Integer.parseInt(key), members2);
				}		

				feedItem.members = new LinkedList<MemberItem>(member.values());
			}
		}



		return feedItem;
	}


	/**
	 * Returns the posts ordered by numeric key. The list is empty when applyResult sets listener
	 * to failed, when responseData holds a result key, or when an error occurs before the first
	 * post is parsed. feedItem only receives the status from applyResult and is not part of the
	 * list.
	 */
	@Override
	public List<FeedItem> parseList(ServiceRequest serviceRequest) {
		SortedMap<Integer, FeedItem> posts = new TreeMap<Integer, FeedItem>();		
		FeedItem feedItem = new FeedItem();

		ServiceRequest returnedServiceRequest = fetchData(serviceRequest);
		applyResult(returnedServiceRequest, feedItem);
		// Skips parsing and returns an empty list when the fetch was marked failed.
		if(feedItem.listener==ResponseStatus.failed)			
			return  new LinkedList<FeedItem>(posts.values());
		try{						
			JSONObject rootObj = new JSONObject(returnedServiceRequest.getExtra());
			JSONObject responseData = rootObj.getJSONObject(ResponseKey.responseData.name());
			// Without a result key, every key of responseData is read as a post object, such as
			// keys 0, 1, 2; with one, no posts are parsed.
			if (responseData.has("result")==false) {
				Iterator<String> iterator = responseData.keys();
				while(iterator.hasNext()){
					String key = (String )iterator.next();
					// A JSONException from parseWall or a non-numeric key stops the loop; posts
					// parsed before it are still returned.
					FeedItem post = parseWall(responseData.getJSONObject(key));					
					posts.put(Integer.parseInt(key), post);					
				}	

			}else{

				if(responseData.getString("result").equalsIgnoreCase("failed"))
					feedItem.listener = ResponseStatus.failed;								
			}	
		}catch(Exception ex){
			ex.printStackTrace();
		}
		finally{
			// Resets the fetched request after parsing, whether or not parsing failed.
			returnedServiceRequest.reset();
		}
		return  new LinkedList<FeedItem>(posts.values());
	}


	/**
	 * Copies one comment object into a Comment; message becomes text and comment_type becomes
	 * type.
	 */
	public Comment parseComment(JSONObject post2)throws JSONException 
	{
		Comment feedComent=new Comment();

		feedComent.commentId=optString(CommentField.commentid.name(), post2);		
		feedComent.userId=optString(CommentField.userid.name(), post2);
		feedComent.points=optString(CommentField.points.name(), post2);
		feedComent.level=optString(CommentField.level.name(), post2);
		feedComent.userType=optString(CommentField.usertype.name(), post2);
		feedComent.text=optString(CommentField.message.name(), post2);
		feedComent.name=optString(CommentField.name.name(), post2);
		feedComent.influencerFlag=optString(CommentField.is_influencer.name(), post2);
		feedComent.profileImage=optString(CommentField.profile_image.name(), post2);
		feedComent.time=optString(CommentField.time.name(), post2);
		feedComent.type=optString(CommentField.comment_type.name(), post2);
		return feedComent;
	}
	
	/**
	 * Maps one member object into a MemberItem field by field.
	 */
	public MemberItem parseMember(JSONObject pmember)throws JSONException
	{
		MemberItem feedMember = new MemberItem();
		feedMember.memberId=optString(MemberField.id.name(), pmember);		
		feedMember.name=optString(MemberField.name.name(),pmember );
		feedMember.userType=optString(MemberField.usertype.name(), pmember);
		feedMember.subtitle=optString(MemberField.message.name(), pmember);
		feedMember.avatarUrl=optString(MemberField.image.name(), pmember);
		return feedMember;
	}

	/**
	 * Always returns null; posts come only from parseList.
	 */
	@Override
	public <T extends ResettableModel> T parseObject(ServiceRequest serviceRequest) {
		return null;
	}


}
