/*
 * Toggles the like on the post shown in ActivityAllCommentsGroup: it flips owner.isLiked, swaps
 * the thumb image, starts a ButtonToggleTask for "Like" or "Unlike", and rewrites the count label
 * straight away from its own text instead of waiting for the task. Without a network connection
 * nothing changes and a toast is shown.
 */
package com.dalvavel;

import android.view.View;
import android.widget.Toast;

import module.common.config.LinkUtils;
import module.wall.ButtonToggleTask;

class LikeToggleClickListener2 implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	LikeToggleClickListener2(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (LinkUtils.isNetworkConnected(owner)) {

			if (owner.isLiked == false) {
				owner.isLiked = true;
				// isPremium is set true on both like and unlike; hasUnreadMessages follows the new
				// state, true here and false on unlike.
				LinkUtils.isPremium = true;
				LinkUtils.hasUnreadMessages = true;

				owner.thumbButton.setImageResource(R.drawable.thumb_large_hover);
				new ButtonToggleTask(owner, owner.userKey, owner.postId,
				      owner.userSecret, "Like", owner.thumbButton).execute(new String[0]);

				// Increment the number of likes and update the count text.
				int likesCountInt = Integer.valueOf(owner.likesCountView
				      .getText().toString().split(" ")[0]) + 1;
				// The count is read from the label's first space-separated word, so the label must
				// begin with an integer: "5 Likes" gives 6, shown as "6 Likes". A non-numeric
				// first word makes Integer.valueOf throw NumberFormatException.
				String likesCount = String.valueOf(likesCountInt);
				// Exactly 1 is written as "1 Like" and anything above 1 as "N Likes"; for example
				// "0 Like" liked becomes "1 Like".
				if (Integer.valueOf(likesCount) > 0) {
					if (likesCount != null && likesCount.length() > 0
					      && Integer.valueOf(likesCount) == 0) {
						owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount
						      + " Like")));
					} else if (likesCount != null && likesCount.length() > 0
					      && Integer.valueOf(likesCount) == 1) {
						owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount
						      + " Like")));
					} else if (likesCount != null && likesCount.length() > 0
					      && Integer.valueOf(likesCount) > 1) {
						owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount
						      + " Likes")));
					}
				} else {
					owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("1 Like")));
				}
			} else if (owner.isLiked == true) {
				owner.isLiked = false;
				LinkUtils.isPremium = true;
				LinkUtils.hasUnreadMessages = false;

				owner.thumbButton.setImageResource(R.drawable.thumb_large);
				new ButtonToggleTask(owner, owner.userKey, owner.postId,
				      owner.userSecret, "Unlike", owner.thumbButton)
				      .execute(new String[0]);

				// Decrement the number of likes and update the View.
				int likesCountInt = Integer.valueOf(owner.likesCountView
				      .getText().toString().split(" ")[0]) - 1;
				// Same parsing minus one: "2 Likes" becomes "1 Like", while "1 Like" gives 0 and
				// drops to the else branch.
				String likesCount = String.valueOf(likesCountInt);
				if (Integer.valueOf(likesCount) > 0) {
					if (likesCount != null && likesCount.length() > 0
					      && Integer.valueOf(likesCount) == 0) {
						owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount
						      + " Like")));
					} else if (likesCount != null && likesCount.length() > 0
					      && Integer.valueOf(likesCount) == 1) {
						owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount
						      + " Like")));
					} else if (likesCount != null && likesCount.length() > 0
					      && Integer.valueOf(likesCount) > 1) {
						owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(likesCount
						      + " Likes")));
					}
				} else {
					// Any result of zero or below is shown as "0 Like"; "0 Like" unliked gives -1
					// and still reads "0 Like".
					owner.likesCountView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("0 Like")));
				}
			}
		} else {
			Toast.makeText(owner, "No internet connection.", Toast.LENGTH_LONG)
			      .show();
		}
	}
}
