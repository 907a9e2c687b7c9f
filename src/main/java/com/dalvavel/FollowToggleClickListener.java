package com.dalvavel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

	/**
	 * Handles the unfollow action in the post popup. It shows the "no longer see" message and red
	 * icon, then starts the task with the poster's id and user type.
	 */
	class FollowToggleClickListener implements View.OnClickListener {
		final ActivityHome activity;

		FollowToggleClickListener(ActivityHome activity, TextView unfollowText, module.wall2.FeedItem post, ImageView unfollowImage) {
			this.activity = activity;
			this.unfollowText = unfollowText;
			this.post = post;
			this.unfollowImage = unfollowImage;
		}

		public void onClick(View arg0) {
			// LinkUtils.showAds is cleared before the task starts. Further taps do nothing until
			// the popup is shown again (ActivityHome.showUnfollowPopup sets it).
			if (module.common.config.LinkUtils.showAds) {
				module.common.config.LinkUtils.showAds = false;
				String unfollowString = "You will no longer see " + post.name + "'s posts";
				String unfollowEncoded = module.common.config.LinkUtils.decodeSpecialChars(unfollowString);
				CharSequence unfollowSequence = module.common.config.LinkUtils.fromHtmlSafe(unfollowEncoded);
				unfollowText.setText(unfollowSequence);
				unfollowImage.setImageResource(R.drawable.unfollow_red);
				new module.wall.PopupRestartTask(
					activity, post.userId, post.userType, activity.currentUserId, activity.masterId, post.groupName, activity.popupWindow, unfollowText, unfollowImage
				).execute(
					new String[0]
				);
			}
		}

		private final TextView unfollowText;
		private final module.wall2.FeedItem post;
		private final ImageView unfollowImage;
	}
