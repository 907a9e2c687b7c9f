/*
 * Fetches a group wall from the GROUP_WALL endpoint and parses it into one FeedItem that carries
 * the group's details and a list of post FeedItems, each with its own ordered comments.
 * parseResponse reads two objects from the reply: responseData holds the posts keyed by number,
 * and responseData1 holds group fields such as is_member, logo, image size and name. parsePosts
 * and parsePost turn each numbered entry into a FeedItem, and parseComment does the same for each
 * comment. parseResponse must set isMember before calling parsePosts.
 */
package module.wall2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseField;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WallPostRequest extends BaseWebService implements
		WebServiceApi {

/**
 * Instance state that starts empty. parseResponse clears it on each parse and sets it only when
 * responseData1 has is_member, and parsePost copies its current value into every post.
 */
String isMember="";
	/**
	 * Keys are parsed as integers into a TreeMap so posts come back in numeric order rather than
	 * JSON key order; for example, keys "10", "2", "1" yield posts 1, 2, 10. A non-numeric key or
	 * a bad post throws and ends the loop, but posts already added are still returned.
	 */
	public List<FeedItem> parsePosts(JSONObject jsonObject) {
		SortedMap<Integer, FeedItem> tmp = new TreeMap<Integer, FeedItem>();
		try {
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				FeedItem recruiter = parsePost(jsonObject.getJSONObject(key));
				tmp.put(Integer.parseInt(key), recruiter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return new LinkedList<FeedItem>(tmp.values());
	}

	@Override
	public <T extends ResettableModel> List<T> parseList(ServiceRequest request) {
		return null;
	}

	public FeedItem parseResponse(ServiceRequest request) {
		FeedItem feedItem = new FeedItem();
		ServiceRequest req = fetchData(request);
		applyResult(req, feedItem);
		// When applyResult sets listener to failed, the item is returned at once without posts or
		// group fields.
		if (feedItem.listener== ResponseStatus.failed)
			return feedItem;
		try {
			JSONObject wrapperItem = new JSONObject(req.getExtra());
			JSONObject responseItem = wrapperItem
					.getJSONObject(ResponseField.ResponseKey.responseData.name());
			// Both responseData and responseData1 are required. If either is missing,
			// getJSONObject throws and the item comes back without posts or group details.
			JSONObject responseItem1 = wrapperItem
					.getJSONObject(ResponseField.ResponseKey.responseData1.name());
			// This assignment must stay before parsePosts below, since parsePost copies the
			// field's value at that moment into each post.
			isMember = "";
			if(responseItem1.has("is_member"))
			{
			isMember = responseItem1.getString("is_member");
			feedItem.isMember=isMember;
			}
			feedItem.posts = parsePosts(responseItem);
			
			// Each group field is copied only when its key exists, so absent keys leave the
			// FeedItem defaults.
			if(responseItem1.has("logo"))
				feedItem.groupLogo= responseItem1.getString("logo");
			
			if(responseItem1.has("image_width"))
				feedItem.groupImageWidth= responseItem1.getString("image_width");
			
			if(responseItem1.has("image_height"))
				feedItem.groupImageHeight= responseItem1.getString("image_height");
			if(responseItem1.has("name"))
				feedItem.groupName= responseItem1.getString("name");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			req.reset();
		}

		return feedItem;

	}

	@Override
	public ServiceRequest sendRequest(Map<ValueProvider, String> values) {
		ServiceRequest request = new ServiceRequest();
		request.setEndpoint(WebEndpoint.GROUP_WALL);
		// Unlike the other requests here, the parameter map is stored on the request as well as
		// being encoded into the URL.
		request.setParams(values);
		request.setUrl(buildUrl(WebEndpoint.GROUP_WALL, values));

		return request;
	}

	public enum WallPostResponseField implements ResponseField {
		url_image_width, url_image_height, profile_width, profile_height, url_image, url_title, url_description, image_height, image_width, is_member, video, walltype, userid, name, points, wallid, url, profile_image, level, is_delete, message, time, no_of_like, no_of_comments, comments, headline, image, usertype, is_like, influencer
	}

	public enum CommentResponseField implements ResponseField {
		name, commentid, userid, usertype, level, points, message, profile_image, influencer
	}

	public enum WallRequestParam implements ValueProvider {
		userid, user_type, groupid, post_id, poster_comment, comm_id, mode, is_master, m_id, site_type, usertype, start, start_search;

		@Override
		public String getValue() {
			return this.name();
		}

	}

	/**
	 * Each field is read with optString using a key name from WallPostResponseField. The post's id
	 * comes from wallid and its type from walltype.
	 */
	public FeedItem parsePost(JSONObject jsonObject) throws JSONException {

		SortedMap<Integer, Comment> tmp = new TreeMap<Integer, Comment>();

		FeedItem recruiter = new FeedItem();
		recruiter.userId = optString(
				WallPostResponseField.userid.name(), jsonObject);
		recruiter.name = optString(
				WallPostResponseField.name.name(), jsonObject);
		recruiter.points = optString(
				WallPostResponseField.points.name(), jsonObject);

		recruiter.imageUrl = optString(
				WallPostResponseField.image.name(), jsonObject);
		recruiter.userType = optString(
				WallPostResponseField.usertype.name(), jsonObject);
		recruiter.postId = optString(
				WallPostResponseField.wallid.name(), jsonObject);
		recruiter.type = optString(
				WallPostResponseField.walltype.name(), jsonObject);

		recruiter.url = optString(
				WallPostResponseField.url.name(), jsonObject);
		recruiter.profileImage = optString(
				WallPostResponseField.profile_image.name(), jsonObject);
		recruiter.level = optString(
				WallPostResponseField.level.name(), jsonObject);
		recruiter.isDelete = optString(
				WallPostResponseField.is_delete.name(), jsonObject);
		recruiter.message = optString(
				WallPostResponseField.message.name(), jsonObject);
		recruiter.time = optString(
				WallPostResponseField.time.name(), jsonObject);
		recruiter.numberOfLikes = optString(
				WallPostResponseField.no_of_like.name(), jsonObject);
		recruiter.noOfComments = optString(
				WallPostResponseField.no_of_comments.name(), jsonObject);

		recruiter.headLine = optString(
				WallPostResponseField.headline.name(), jsonObject);

		recruiter.isLiked = optString(
				WallPostResponseField.is_like.name(), jsonObject);
		recruiter.video = optString(
				WallPostResponseField.video.name(), jsonObject);
		recruiter.imageHeight = optString(
				WallPostResponseField.image_height.name(), jsonObject);
		recruiter.imageWidth = optString(
				WallPostResponseField.image_width.name(), jsonObject);
		recruiter.linkTitle = optString(
				WallPostResponseField.url_title.name(), jsonObject);
		recruiter.linkDescription = optString(
				WallPostResponseField.url_description.name(), jsonObject);
		recruiter.linkImage = optString(
				WallPostResponseField.url_image.name(), jsonObject);
		recruiter.profileWidth = optString(
				WallPostResponseField.profile_width.name(), jsonObject);
		recruiter.profileHeight = optString(
				WallPostResponseField.profile_height.name(), jsonObject);

		recruiter.linkImageHeight = optString(
				WallPostResponseField.url_image_height.name(), jsonObject);

		recruiter.linkImageWidth = optString(
				WallPostResponseField.url_image_width.name(), jsonObject);
		recruiter.influencer = optString(
				WallPostResponseField.influencer.name(), jsonObject);
		// Each post takes the group-level isMember from the field, not from its own JSON.
		recruiter.isMember = isMember;
		
		// A post must carry a comments object, or getJSONObject throws. That aborts this post and,
		// through the catch in parsePosts, the rest of the loop.
		JSONObject jsonObject1 = jsonObject
				.getJSONObject("comments");
		
		// An object holding a result key is taken as having no comments, so recruiter.comments
		// stays unset. Otherwise comments are ordered by numeric key, the same way posts are.
		if (!jsonObject1.has("result") && jsonObject1 != null && jsonObject1.length() > 0) {
			@SuppressWarnings("unchecked")
			Iterator<String> iterator = jsonObject1.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				Comment comment = parseComment(jsonObject1
						.getJSONObject(key));
				tmp.put(Integer.parseInt(key), comment);
			}

			recruiter.comments = new LinkedList<Comment>(
					tmp.values());
		}

		return recruiter;
	}

	@Override
	public ResettableModel parseObject(ServiceRequest request) {

		return parseResponse(request);
	}

	/**
	 * Maps one comment object into a Comment; the message key fills text.
	 */
	public Comment parseComment(JSONObject jsonObject)
			throws JSONException {
		Comment comment = new Comment();
		comment.commentId = optString(
				CommentResponseField.commentid.name(), jsonObject);
		comment.userId = optString(
				CommentResponseField.userid.name(), jsonObject);
		comment.points = optString(
				CommentResponseField.points.name(), jsonObject);
		comment.level = optString(
				CommentResponseField.level.name(), jsonObject);
		comment.userType = optString(
				CommentResponseField.usertype.name(), jsonObject);
		comment.text = optString(
				CommentResponseField.message.name(), jsonObject);
		comment.name = optString(
				CommentResponseField.name.name(), jsonObject);
		comment.influencer = optString(
				CommentResponseField.influencer.name(), jsonObject);
		comment.profileImage = optString(
				CommentResponseField.profile_image.name(), jsonObject);

		return comment;
	}
}
