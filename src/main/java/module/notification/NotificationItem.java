package module.notification;

import module.common.model.ResettableModel;

/**
 * One notification, filled by NotificationParser and cached in the notification table of
 * UserDatabase; id is the notification id.
 */
@SuppressWarnings("serial")
public class NotificationItem extends ResettableModel {

	public String type;
	public String message;
	public String displayDate;
	public String maxTime;
	public String postId;
	public String fromUserId;
	public String fromUserType;
	public String fromUsername;
	public String fullname;
	public String profileLink;
	public String userPhoto;
	public String earnPoint;
	public String likeImage;
	public String notificationImage;
	public String imgHeight;
	public String imgWidth;
	public String masterImage;
	public String masterNotificationImage;
	public String masterImgHeight;
	public String masterImgWidth;

	@Override
	public void reset() {
		type = null;
		message = null;
		displayDate = null;
		maxTime = null;
		postId = null;
		fromUserId = null;
		fromUserType = null;
		fromUsername = null;
		fullname = null;
		profileLink = null;
		userPhoto = null;
		earnPoint = null;
		likeImage = null;
		notificationImage = null;
		imgHeight = null;
		imgWidth = null;
		masterImage = null;
		masterNotificationImage = null;
		masterImgHeight = null;
		masterImgWidth = null;
		super.reset();
		onReset();
	}

	/**
	 * Called on the status holder once a page has been parsed: it has served its purpose, so its
	 * state is cleared.
	 */
	public void process() {
		reset();
	}
}
