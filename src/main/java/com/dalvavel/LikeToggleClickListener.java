/*
 * Toggles the viewer's like on a post from the thumb button. It updates the screen at once and
 * sends the change to the server through ButtonToggleTask. The like state lives in activity.liked
 * and in the static LinkUtils flags isPremium and hasUnreadMessages, which other screens read;
 * CloseCommentsClickListener returns the post id once isPremium is set. The new count is worked
 * out from the label text, not from a stored number, so the label must begin with an integer
 * followed by a space.
 */
package com.dalvavel;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import module.common.config.LinkUtils;
import module.wall.ButtonToggleTask;

class LikeToggleClickListener implements OnClickListener {
	final ActivityAllComments activity;

	LikeToggleClickListener(final ActivityAllComments activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View v) {

		// When offline, a tap changes nothing and only shows a toast.
		if (LinkUtils.isNetworkConnected(activity)) {

			if (activity.liked == false) {

				// Like path: the flag, icon and label change before the server replies. isPremium
				// is set in both branches, while hasUnreadMessages follows the new liked state.
				activity.liked = true;
				LinkUtils.isPremium = true;
				LinkUtils.hasUnreadMessages = true;

				activity.thumbButton.setImageResource(R.drawable.thumb_large_hover);
				new ButtonToggleTask(activity, activity.athleteKey, activity.postId, activity.secretKey, "Like", activity.thumbButton).execute();

				// Parses the number before the first space. "4 Likes" gives 4, and the label
				// becomes "5 Likes"; "0 Like" gives 0, which becomes 1 and shows "1 Like".
				final String likeCountString = activity.likesCountText.getText().toString();

				final String[] likesCountArray = likeCountString.split(" ");

				final int likesInt = Integer.valueOf(likesCountArray[0]);

				final String likesCount = "" + (likesInt + 1);

				if (Integer.valueOf(likesCount) > 0) {

					if (likesCount != null && likesCount.length() > 0 && Integer.valueOf(likesCount) == 0) {

						activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount + " Like")));

					} else if (likesCount != null && likesCount.length() > 0 && Integer.valueOf(likesCount) == 1) {

						activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount + " Like")));

					} else if (likesCount != null && likesCount.length() > 0 && Integer.valueOf(likesCount) > 1) {

						activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount + " Likes")));

					}

				} else {

					activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("1" + " Like")));

				}

			} else {

				// The unlike path mirrors the like path, using "Unlike" and the plain thumb icon.
				activity.liked = false;
				LinkUtils.isPremium = true;
				LinkUtils.hasUnreadMessages = false;

				activity.thumbButton.setImageResource(R.drawable.thumb_large);
				new ButtonToggleTask(activity, activity.athleteKey, activity.postId, activity.secretKey, "Unlike", activity.thumbButton).execute();

				final String likeCountString = activity.likesCountText.getText().toString();

				final String[] likesCountArray = likeCountString.split(" ");

				final int likesInt = Integer.valueOf(likesCountArray[0]);

				// Decrement examples: "2 Likes" becomes "1 Like". "1 Like" gives 0, which fails
				// the > 0 test and shows "0 Like". A label already at 0 gives -1 and also lands on
				// "0 Like".
				final String likesCount = "" + (likesInt - 1);

				if (Integer.valueOf(likesCount) > 0) {

					if (likesCount != null && likesCount.length() > 0 && Integer.valueOf(likesCount) == 0) {

						activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount + " Like")));

					} else if (likesCount != null && likesCount.length() > 0 && Integer.valueOf(likesCount) == 1) {

						activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount + " Like")));

					} else if (likesCount != null && likesCount.length() > 0 && Integer.valueOf(likesCount) > 1) {

						activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount + " Likes")));

					}

				} else {

					activity.likesCountText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("0" + " Like")));

				}

			}

		} else {

			Toast.makeText(activity, "No internet connection.", Toast.LENGTH_LONG).show();

		}

	}

}
