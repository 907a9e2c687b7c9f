/*
 * Close-button handler that finishes ActivityAllCommentsGroup, choosing what result to hand back
 * from two static LinkUtils flags checked in order.
 */
package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;

class CloseButtonClickListener implements View.OnClickListener {
	final ActivityAllCommentsGroup owner;

	CloseButtonClickListener(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		// isFirstRun is tested first: when both flags are true the result is RESULT_OK with no
		// extras, only isPremium alone adds likepostid, and with neither set no result is set
		// here.
		if (LinkUtils.isFirstRun == true) {
			Intent intent = new Intent();
			owner.setResult(Activity.RESULT_OK, intent);
			owner.finish();
		} else if (LinkUtils.isPremium == true) {
			Intent intent = new Intent();
			intent.putExtra("likepostid", owner.postId);
			owner.setResult(Activity.RESULT_OK, intent);
			owner.finish();
		} else {
			owner.finish();
		}
	}
}
