/*
 * Closes the comments screen and picks the result it hands back from two static LinkUtils flags.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import module.common.config.LinkUtils;

class CloseCommentsClickListener implements OnClickListener {

	final ActivityAllComments activity;

	CloseCommentsClickListener(final ActivityAllComments activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View v) {

		// isFirstRun is checked before isPremium and returns OK with an empty intent.
		// LikeToggleClickListener sets isPremium on any like or unlike, which makes the next
		// branch return "likepostid".
		if (LinkUtils.isFirstRun) {

			final Intent resultIntent = new Intent();
			activity.setResult(Activity.RESULT_OK, resultIntent);
			activity.finish();

		} else if (LinkUtils.isPremium) {

			final Intent resultIntent = new Intent();

			resultIntent.putExtra("likepostid", activity.postId);

			activity.setResult(Activity.RESULT_OK, resultIntent);

			activity.finish();
		} else {

			// With neither flag set, no result is set, so the caller gets the default canceled
			// result.
			activity.finish();
		}
	}
}
