/*
 * Fetches a user's push-notification settings and parses the reply into a PushNotificationSettings
 * object. sendRequest builds a ServiceRequest for the push-notification endpoint, with a URL made
 * from the parameters. parseResponse runs fetchData on that request, lets applyResult set the base
 * status, and copies each known key of the responseData object into the string field of the same
 * meaning. NotificationSettingsTask reads those fields and treats "0" as on.
 */
package module.notification2;

import java.util.List;
import java.util.Map;

import module.common.endpoint.BaseWebService;
import module.common.endpoint.ResponseConstants;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;
import module.common.endpoint.WebServiceApi;
import module.common.endpoint.request.ServiceRequest;
import module.common.model.ApiResponse;
import module.common.model.ResettableModel;

import org.json.JSONObject;

public class PushNotificationParser extends BaseWebService implements WebServiceApi{
    /**
     * The only parameter key is userid. getValue returns the constant's name unchanged.
     */
    public enum PushNotificationKeys implements ValueProvider {
        userid;

        @Override
        public String getValue() {
            return this.name();
        }
    }

    public PushNotificationSettings parseResponse(ServiceRequest request) {
        PushNotificationSettings data = new PushNotificationSettings();
        request = fetchData(request);
        applyResult(request, data);
        // A failure flagged by applyResult overwrites the message with a fixed text and returns
        // before the try block, so the request is not reset on this path.
        if (data.status == ResponseConstants.ResponseStatus.failed) {
            data.message = "No Data Found.";
            data.status = ResponseConstants.ResponseStatus.failed;

            return data;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(request.getExtra()).getJSONObject(ResponseConstants.ResponseKey.responseData.name());
                // Each key is copied only when present, so an absent key leaves its field at the
                // model's default. Values are kept as strings, for example "0" or "1", and are
                // never converted.
                if((jsonObject.has("wall_post"))) data.wallPost = jsonObject.getString("wall_post");
                if((jsonObject.has("likes"))) data.likes = jsonObject.getString("likes");
                if((jsonObject.has("comment_post"))) data.commentPost = jsonObject.getString("comment_post");
                if((jsonObject.has("comment_likes"))) data.commentLikes = jsonObject.getString("comment_likes");
                if((jsonObject.has("connection_request"))) data.connectionRequest = jsonObject.getString("connection_request");
                if((jsonObject.has("connection_req_accepted"))) data.connectionReqAccepted = jsonObject.getString("connection_req_accepted");
                if((jsonObject.has("group_post"))) data.groupPost = jsonObject.getString("group_post");
                if((jsonObject.has("group_post_likes"))) data.groupPostLikes = jsonObject.getString("group_post_likes");
                if((jsonObject.has("group_post_comment"))) data.groupPostComment = jsonObject.getString("group_post_comment");
                if((jsonObject.has("group_post_comment_likes"))) data.groupPostCommentLikes = jsonObject.getString("group_post_comment_likes");
                if((jsonObject.has("invitation_group"))) data.invitationGroup = jsonObject.getString("invitation_group");
                if((jsonObject.has("bonus_points"))) data.bonusPoints = jsonObject.getString("bonus_points");
                if((jsonObject.has("new_recruiter"))) data.newRecruiter = jsonObject.getString("new_recruiter");
                if((jsonObject.has("new_star_level_earn"))) data.newStarLevelEarn = jsonObject.getString("new_star_level_earn");
                if((jsonObject.has("new_star_earn"))) data.newStarEarn = jsonObject.getString("new_star_earn");
                if((jsonObject.has("new_badge_earn"))) data.newBadgeEarn = jsonObject.getString("new_badge_earn");
                if((jsonObject.has("master_notification"))) data.masterNotification = jsonObject.getString("master_notification");
                if((jsonObject.has("influencer_post"))) data.influencerPost = jsonObject.getString("influencer_post");
                else if (jsonObject.has("message")) {
                    data.status = ResponseConstants.ResponseStatus.failed;
                    data.message = jsonObject.getString("message");
                }


            } catch (Exception e) {
                // Any parse error, such as a missing responseData, marks failure. Fields copied
                // before the error stays set on data.
                data.status = ResponseConstants.ResponseStatus.failed;
            } finally {
                // Clears the request after both the normal and the error path of the try.
                request.reset();
            }
        }
        return data;
    }
    @Override
    public ServiceRequest sendRequest(Map<ValueProvider, String> params) {
        ServiceRequest request = new ServiceRequest();
        request.setEndpoint(WebEndpoint.PUSH_NOTIFICATION);
        String url = buildUrl(WebEndpoint.PUSH_NOTIFICATION, params);
        request.setUrl(url);

        return request;
    }

    @Override
    public List<ApiResponse> parseList(ServiceRequest request) {
        return null;
    }

    @Override
    public ResettableModel parseObject(ServiceRequest request) {
        // Generic callers receive the PushNotificationSettings typed as a ResettableModel, which
        // compiles only because the settings class is one.
        return parseResponse(request);
    }
}
