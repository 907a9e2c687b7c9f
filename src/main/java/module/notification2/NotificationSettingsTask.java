/*
 * Loads a user's push-notification settings in the background and mirrors them onto a set of
 * on/off switches. The constructor stores the context, the user id and one switch per setting.
 * doInBackground2 fetches a PushNotificationSettings through RequestFactory into the settings
 * field. onPostExecute then walks the settings one field at a time: a value of "0" checks the
 * matching switch, any other non-empty value unchecks it, and a null or empty value leaves the
 * switch as it was. onPreExecute sets the shared LinkUtils logging flag, and onPostExecute clears
 * it again.
 */
package module.notification2;

import android.content.Context;

import com.module.widget.MySwitch;

import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;

public class NotificationSettingsTask extends ContextTask {
    /**
     * Written by doInBackground2 and read by onPostExecute. If it is still null at that point, no
     * switch changes at all.
     */
    PushNotificationSettings settings;
    Context context;
    String userId;
    /**
     * Each switch pairs with the settings field of the same stem, for example wallPostSwitch with
     * settings.wallPost, and only that field drives it in onPostExecute.
     */
    MySwitch wallPostSwitch, likesSwitch, commentPostSwitch, commentLikesSwitch, connectionRequestSwitch,
            connectionReqAcceptedSwitch, groupPostSwitch, groupPostLikesSwitch, groupPostCommentSwitch,
            groupPostCommentLikesSwitch, invitationGroupSwitch, bonusPointsSwitch, newRecruiterSwitch,
            newStarLevelEarnSwitch, newStarEarnSwitch, newBadgeEarnSwitch, masterNotificationSwitch,
            influencerPostSwitch, spareSwitch;

    /**
     * Every switch passed here is dereferenced in onPostExecute whenever its settings field is
     * non-empty. A null switch whose field arrives filled would throw there.
     */
    public NotificationSettingsTask(Context context, String userId, MySwitch wallPostSwitch, MySwitch likesSwitch,
                                    MySwitch commentPostSwitch, MySwitch commentLikesSwitch, MySwitch connectionRequestSwitch,
                                    MySwitch connectionReqAcceptedSwitch, MySwitch groupPostSwitch, MySwitch groupPostLikesSwitch,
                                    MySwitch groupPostCommentSwitch, MySwitch groupPostCommentLikesSwitch,
                                    MySwitch invitationGroupSwitch, MySwitch bonusPointsSwitch, MySwitch newRecruiterSwitch,
                                    MySwitch newStarLevelEarnSwitch, MySwitch newStarEarnSwitch, MySwitch newBadgeEarnSwitch,
                                    MySwitch masterNotificationSwitch, MySwitch influencerPostSwitch, MySwitch spareSwitch) {
        this.context = context;
        this.userId = userId;
        this.wallPostSwitch = wallPostSwitch;
        this.likesSwitch = likesSwitch;
        this.commentPostSwitch = commentPostSwitch;
        this.commentLikesSwitch = commentLikesSwitch;
        this.connectionRequestSwitch = connectionRequestSwitch;
        this.connectionReqAcceptedSwitch = connectionReqAcceptedSwitch;
        this.groupPostSwitch = groupPostSwitch;
        this.groupPostLikesSwitch = groupPostLikesSwitch;
        this.groupPostCommentSwitch = groupPostCommentSwitch;
        this.groupPostCommentLikesSwitch = groupPostCommentLikesSwitch;
        this.invitationGroupSwitch = invitationGroupSwitch;
        this.bonusPointsSwitch = bonusPointsSwitch;
        this.newRecruiterSwitch = newRecruiterSwitch;
        this.newStarLevelEarnSwitch = newStarLevelEarnSwitch;
        this.newStarEarnSwitch = newStarEarnSwitch;
        this.newBadgeEarnSwitch = newBadgeEarnSwitch;
        this.masterNotificationSwitch = masterNotificationSwitch;
        this.influencerPostSwitch = influencerPostSwitch;
        this.spareSwitch = spareSwitch;
    }
    @Override
    protected Void doInBackground2(String... params) {
        // fetching push_notification object
        settings = RequestFactory.getInstance().createUserIdRequestAlt(userId);
        // Chains to the base class after the fetch, so the base background step still runs once
        // settings has been assigned.
        return super.doInBackground2(params);
    }

    @Override
    protected void onPreExecute() {
        // Raised before the fetch starts. onPostExecute clears it only inside its non-null branch,
        // so a null settings result leaves logging switched on.
        LinkUtils.isEnabledLogging = true;
    }
    @Override
    protected void onPostExecute(Void aVoid) {
        // With no settings, nothing below runs and every switch keeps its current checked state.
        if(settings != null) {
            // Becomes true as soon as any one field equals "0". For example, wallPost "1" and
            // likes "0" leave it true.
            boolean isOn = false;
            // This pattern repeats for every field below. A null or empty value skips the switch,
            // "0" checks it and sets isOn, and any other value such as "1" unchecks it.
            if(settings.wallPost != null && settings.wallPost.length() > 0) {
                if(settings.wallPost.equalsIgnoreCase("0")) {
                    wallPostSwitch.setChecked(true); isOn = true;
                } else wallPostSwitch.setChecked(false);
            }
            if(settings.likes != null && settings.likes.length() > 0) {
                if(settings.likes.equalsIgnoreCase("0")) {
                    likesSwitch.setChecked(true); isOn = true;
                } else likesSwitch.setChecked(false);
            }
            if(settings.commentPost != null && settings.commentPost.length() > 0) {
                if(settings.commentPost.equalsIgnoreCase("0")) {
                    commentPostSwitch.setChecked(true); isOn = true;
                } else commentPostSwitch.setChecked(false);
            }
            if(settings.commentLikes != null && settings.commentLikes.length() > 0) {
                if(settings.commentLikes.equalsIgnoreCase("0")) {
                    commentLikesSwitch.setChecked(true); isOn = true;
                } else commentLikesSwitch.setChecked(false);
            }
            if(settings.connectionRequest != null && settings.connectionRequest.length() > 0) {
                if(settings.connectionRequest.equalsIgnoreCase("0")) {
                    connectionRequestSwitch.setChecked(true); isOn = true;
                } else connectionRequestSwitch.setChecked(false);
            }
            // connectionReqAccepted is handled separately from connectionRequest, so each can end
            // up in a different state.
            if(settings.connectionReqAccepted != null && settings.connectionReqAccepted.length() > 0) {
                if(settings.connectionReqAccepted.equalsIgnoreCase("0")) {
                    connectionReqAcceptedSwitch.setChecked(true); isOn = true;
                } else connectionReqAcceptedSwitch.setChecked(false);
            }
            if(settings.groupPost != null && settings.groupPost.length() > 0) {
                if(settings.groupPost.equalsIgnoreCase("0")) {
                    groupPostSwitch.setChecked(true); isOn = true;
                } else groupPostSwitch.setChecked(false);
            }
            if(settings.groupPostLikes != null && settings.groupPostLikes.length() > 0) {
                if(settings.groupPostLikes.equalsIgnoreCase("0")) {
                    groupPostLikesSwitch.setChecked(true); isOn = true;
                } else groupPostLikesSwitch.setChecked(false);
            }
            if(settings.groupPostComment != null && settings.groupPostComment.length() > 0) {
                if(settings.groupPostComment.equalsIgnoreCase("0")) {
                    groupPostCommentSwitch.setChecked(true); isOn = true;
                } else groupPostCommentSwitch.setChecked(false);
            }
            // The group fields go from post to likes, comment and comment likes, each mapped only
            // to its own switch.
            if(settings.groupPostCommentLikes != null && settings.groupPostCommentLikes.length() > 0) {
                if(settings.groupPostCommentLikes.equalsIgnoreCase("0")) {
                    groupPostCommentLikesSwitch.setChecked(true); isOn = true;
                } else groupPostCommentLikesSwitch.setChecked(false);
            }
            if(settings.invitationGroup != null && settings.invitationGroup.length() > 0) {
                if(settings.invitationGroup.equalsIgnoreCase("0")) {
                    // From here on, the checked branch and its else share one line, and the
                    // behaviour matches the fields above.
                    invitationGroupSwitch.setChecked(true); isOn = true; } else invitationGroupSwitch.setChecked(false);
            }
            if(settings.bonusPoints != null && settings.bonusPoints.length() > 0) {
                if(settings.bonusPoints.equalsIgnoreCase("0")) {
                    bonusPointsSwitch.setChecked(true); isOn = true; } else bonusPointsSwitch.setChecked(false);
            }
            if(settings.newRecruiter != null && settings.newRecruiter.length() > 0) {
                if(settings.newRecruiter.equalsIgnoreCase("0")) {
                    newRecruiterSwitch.setChecked(true); isOn = true; } else newRecruiterSwitch.setChecked(false);
            }
            if(settings.newStarLevelEarn != null && settings.newStarLevelEarn.length() > 0) {
                if(settings.newStarLevelEarn.equalsIgnoreCase("0")) {
                    newStarLevelEarnSwitch.setChecked(true); isOn = true; } else newStarLevelEarnSwitch.setChecked(false);
            }
            if(settings.newStarEarn != null && settings.newStarEarn.length() > 0) {
                if(settings.newStarEarn.equalsIgnoreCase("0")) {
                    newStarEarnSwitch.setChecked(true); isOn = true; } else newStarEarnSwitch.setChecked(false);
            }
            if(settings.newBadgeEarn != null && settings.newBadgeEarn.length() > 0) {
                if(settings.newBadgeEarn.equalsIgnoreCase("0")) {
                    newBadgeEarnSwitch.setChecked(true); isOn = true; } else newBadgeEarnSwitch.setChecked(false);
            }
            // The master switch is set exactly like the others. Its value does not decide whether
            // the individual switches below or above are updated.
            if(settings.masterNotification != null && settings.masterNotification.length() > 0) {
                if(settings.masterNotification.equalsIgnoreCase("0")) {
                    masterNotificationSwitch.setChecked(true); isOn = true; } else masterNotificationSwitch.setChecked(false);
            }
            // influencerPost is the last field mapped. spareSwitch receives no value in this
            // method.
            if(settings.influencerPost != null && settings.influencerPost.length() > 0) {
                if(settings.influencerPost.equalsIgnoreCase("0")) {
                    influencerPostSwitch.setChecked(true); isOn = true; } else influencerPostSwitch.setChecked(false);
            }

            // both branches end with the count reset to 0
            if(isOn) {
                // notificationCount is a static on LinkUtils, so other code sees the value that is
                // left after this block.
                LinkUtils.notificationCount = 1;
                LinkUtils.notificationCount = 0;
            } else {
                LinkUtils.notificationCount = 1;
                LinkUtils.notificationCount = 0;
            }

            // Clears the flag raised in onPreExecute. This line is reached only when settings was
            // non-null.
            LinkUtils.isEnabledLogging = false;


        }
    }
}
