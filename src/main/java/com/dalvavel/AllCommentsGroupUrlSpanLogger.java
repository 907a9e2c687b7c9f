/*
 * Link callback that logs each tapped URL, or a tap on plain text, under the SensibleUrlSpan tag;
 * neither method uses the stored activity.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class AllCommentsGroupUrlSpanLogger implements LinkCallback {
	final ActivityAllCommentsGroup owner;

	AllCommentsGroupUrlSpanLogger(ActivityAllCommentsGroup activity) {
		owner = activity;
	}

	@Override
	public void onUrlClick(String url) {
		Log.i("SensibleUrlSpan", "Link is :" + url);
	}

	@Override
	public void onUnmatchedClick() {
		Log.i("SensibleUrlSpan", "Text clicked");
	}
}
