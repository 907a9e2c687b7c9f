/*
 * Requests wall posts from ALL_COMMENTS and converts the reply into a list of FeedItem, each
 * carrying its comments. sendRequest stores both the params and the URL. parseList fetches the
 * data, stops early on a failed status, then parses each numbered child of responseData with
 * parsePost, which parses that post's comments with parseComment. Posts and comments are both
 * ordered by their numeric JSON keys. A server result of "failed" comes back as a single
 * placeholder FeedItem holding the error message, not as an empty list.
 */
package module.wall2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import module.common.endpoint.ApiResponse;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.BaseWebService;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ResettableModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WallPostsRequest extends BaseWebService implements WebServiceApi
{
    public WallPostsRequest()
    {
    }

    /**
     * The constant names are the JSON keys of a post; parsePost reads them through name(), so the
     * spelling here is the spelling looked up in the payload.
     */
    public enum WallPostField implements ApiResponse
    {
        m_id, imagewidth, imageheight, is_member, video, walltype, url, url_image, url_image_width, url_image_height,
        url_title, url_description, userid, name, points, wallid, profile_image, level,
        is_delete, message, time, no_of_like, no_of_comments, comments, headline, image,
        usertype, is_like, masterwall_url, is_influencer
    }

    /**
     * The JSON keys of a comment, read by parseComment through name() in the same way.
     */
    public enum WallCommentField implements ApiResponse
    {
        name, commentid, userid, usertype, level, points, message, profile, is_influencer

    }

    /**
     * getValue returns the constant's name, for example post_id yields "post_id".
     */
    public static enum WallParam implements ValueProvider
    {
        userid, user_type, post_id, start, action, message_id, msg_user_type, del_arc_all, app_type, checked_id, msgid, sender_id, search_txt;

        @Override
        public String getValue()
        {
            return name();
        }
    }

    /**
     * Copied into the cursor of every post that parsePost builds; nothing in this class changes it
     * from "", so posts carry whatever value was on the field before parsing.
     */
    String nextCursor = "";

    public FeedItem parsePost(JSONObject jsonObject) throws JSONException
    {
        SortedMap<Integer, Comment> tempMap = new TreeMap<Integer, Comment>();

        FeedItem post = new FeedItem();

        post.userId = optString(WallPostField.userid.name(), jsonObject);
        post.mId = optString(WallPostField.m_id.name(), jsonObject);
        post.masterWallUrl = optString(WallPostField.masterwall_url.name(), jsonObject);

        post.name = optString(WallPostField.name.name(), jsonObject);
        post.points = optString(WallPostField.points.name(), jsonObject);
        post.imageUrl = optString(WallPostField.image.name(), jsonObject);
        post.userType = optString(WallPostField.usertype.name(), jsonObject);
        post.postId = optString(WallPostField.wallid.name(), jsonObject);
        post.type = optString(WallPostField.walltype.name(), jsonObject);
        post.url = optString(WallPostField.url.name(), jsonObject);

        post.linkImage = optString(WallPostField.url_image.name(), jsonObject);
        post.linkImageWidth = optString(WallPostField.url_image_width.name(), jsonObject);
        post.linkImageHeight = optString(WallPostField.url_image_height.name(), jsonObject);

        post.linkTitle = optString(WallPostField.url_title.name(), jsonObject);
        post.linkDescription = optString(WallPostField.url_description.name(), jsonObject);
        post.profileImage = optString(WallPostField.profile_image.name(), jsonObject);
        post.level = optString(WallPostField.level.name(), jsonObject);
        post.isDelete = optString(WallPostField.is_delete.name(), jsonObject);
        post.message = optString(WallPostField.message.name(), jsonObject);
        post.time = optString(WallPostField.time.name(), jsonObject);
        post.likeCount = optString(WallPostField.no_of_like.name(), jsonObject);
        post.commentCount = optString(WallPostField.no_of_comments.name(), jsonObject);

        post.headline = optString(WallPostField.headline.name(), jsonObject);
        post.isLike = optString(WallPostField.is_like.name(), jsonObject);
        post.video = optString(WallPostField.video.name(), jsonObject);

        post.imageHeight = optString(WallPostField.imageheight.name(), jsonObject);
        post.influencerFlag = optString(WallPostField.is_influencer.name(), jsonObject);
        post.imageWidth = optString(WallPostField.imagewidth.name(), jsonObject);

        post.cursor = nextCursor;

        // getJSONObject throws when "comments" is absent or is not an object. That aborts this
        // post, and through parseList's catch, the parsing of the remaining posts.
        JSONObject commentObject = jsonObject.getJSONObject(WallPostField.comments.name());

        // Comments are parsed only when the object has no "result" key and holds at least one
        // entry; otherwise post.comments keeps FeedItem's default.
        if (commentObject.has("result") || commentObject == null || commentObject.length() <= 0)
        {
        }
        else
        {

            Iterator<String> keys = commentObject.keys();

            while (keys.hasNext())
            {
                String keyValue = keys.next();
                JSONObject wallObject = commentObject.getJSONObject(keyValue);

                Comment comment = parseComment(wallObject);

                // Keyed by the integer form, so comment keys "3", "1" and "2" produce the comments
                // in order 1, 2, 3. A non-numeric key throws out of parsePost.
                tempMap.put(Integer.parseInt(keyValue), comment);
            }

            post.comments = new LinkedList<Comment>(tempMap.values());

        }

        return post;
    }

    @Override
    public List<FeedItem> parseList(ServiceRequest request)
    {
        // Keyed by the integer form of each JSON key, so post "10" sorts after "9" rather than
        // after "1".
        SortedMap<Integer, FeedItem> tempMap = new TreeMap<Integer, FeedItem>();

        FeedItem developer = new FeedItem();
        ServiceRequest data = fetchData(request);
        applyResult(data, developer);

        // Here listener holds the status that applyResult set; a failed status returns an empty
        // list without reading the body.
        if (developer.listener == ResponseStatus.failed) { return new LinkedList<FeedItem>(tempMap.values()); }

        try
        {
            JSONObject jObject1 = new JSONObject(data.getExtra());

            JSONObject jObject = jObject1.getJSONObject(ApiResponse.ResponseKey.responseData.name());

            if (!jObject.has("result"))
            {
                Iterator<String> keys = jObject.keys();

                while (keys.hasNext())
                {
                    String keyValue = keys.next();
                    JSONObject developersObject = jObject.getJSONObject(keyValue);

                    FeedItem post = parsePost(developersObject);

                    tempMap.put(Integer.parseInt(keyValue), post);
                }
            }
            else
            {
                // A "failed" result turns developer into a placeholder. Its listener is set to
                // failed, errorMessage takes the server message, and it becomes the only item
                // returned, under key 0. Callers can tell an error from real posts by checking
                // listener on the first item. Any other result value returns an empty list.
                if (jObject.getString("result").equalsIgnoreCase("failed"))
                {
                    developer.listener = ResponseStatus.failed;
                    developer.errorMessage = jObject.getString("message");
                    tempMap.put(Integer.parseInt("0"), developer);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            data.reset();
        }

        // Posts already placed in the map before an exception are still returned, in key order.
        return new LinkedList<FeedItem>(tempMap.values());
    }

    /**
     * Reads the flat comment fields first. A point_detail_array, when present, then overrides
     * points and adds the star and badge fields.
     */
    public Comment parseComment(JSONObject c) throws JSONException
    {
        Comment comment = new Comment();

        comment.commentId = optString(WallCommentField.commentid.name(), c);
        comment.userId = optString(WallCommentField.userid.name(), c);
        comment.points = optString(WallCommentField.points.name(), c);
        comment.level = optString(WallCommentField.level.name(), c);
        comment.userType = optString(WallCommentField.usertype.name(), c);
        comment.text = optString(WallCommentField.message.name(), c);
        comment.name = optString(WallCommentField.name.name(), c);
        comment.influencerFlag = optString(WallCommentField.is_influencer.name(), c);
        comment.profile = optString(WallCommentField.profile.name(), c);

        if (c.has("point_detail_array"))
        {
            JSONObject pointObject = c.getJSONObject("point_detail_array");
            // user_point is read with getInt and turned into a decimal string: 42 becomes "42". A
            // missing or non-numeric value throws, and the exception propagates out to parsePost.
            comment.points = "" + pointObject.getInt("user_point");

            comment.starLevel = optString("user_star_level", pointObject);
            comment.badgeCount = optString("user_badge_count", pointObject);
            comment.bronzeActiveBadge = optString("bronze_active_badge", pointObject);
            comment.silverActiveBadge = optString("silver_active_badge", pointObject);
            comment.goldActiveBadge = optString("glod_active_badge", pointObject);
        }

        return comment;
    }

    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params)
    {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.ALL_COMMENTS);
        // Stores the params on the request as well as in the URL, just as GroupInvitesRequest
        // does.
        request.setParams(params);

        String url = buildUrl(WebEndpoint.ALL_COMMENTS, params);
        request.setUrl(url);

        return request;
    }

    @Override
    public <T extends ResettableModel> T parseObject(ServiceRequest request)
    {
        // Always null; use parseList for posts.
        return null;
    }

}
