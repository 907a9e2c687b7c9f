/*
 * Holds one switch per notification kind as a String, nineteen in all, and reset nulls each of
 * them before the parent's reset and onReset run.
 */
package module.notification2;

import module.common.model.ResettableModel;

/**
 * The user's push-notification switches, one "0"/"1" flag per kind, as PushNotificationParser
 * reads them.
 */
@SuppressWarnings("serial")
public class PushNotificationSettings extends ResettableModel {

	public String wallPost;
	public String likes;
	public String commentPost;
	public String commentLikes;
	public String connectionRequest;
	public String connectionReqAccepted;
	public String groupPost;
	public String groupPostLikes;
	public String groupPostComment;
	public String groupPostCommentLikes;
	public String invitationGroup;
	public String bonusPoints;
	public String newRecruiter;
	public String newStarLevelEarn;
	public String newStarEarn;
	public String newBadgeEarn;
	public String masterNotification;
	public String influencerPost;
	public String message;

	@Override
	public void reset() {
		// After reset a switch is null, which is neither of the "0" and "1" values the class
		// comment names, so code reading a flag must handle null as well as the two states.
		wallPost = null;
		likes = null;
		commentPost = null;
		commentLikes = null;
		connectionRequest = null;
		connectionReqAccepted = null;
		groupPost = null;
		groupPostLikes = null;
		groupPostComment = null;
		groupPostCommentLikes = null;
		invitationGroup = null;
		bonusPoints = null;
		newRecruiter = null;
		newStarLevelEarn = null;
		newStarEarn = null;
		newBadgeEarn = null;
		masterNotification = null;
		influencerPost = null;
		message = null;
		super.reset();
		onReset();
	}
}
