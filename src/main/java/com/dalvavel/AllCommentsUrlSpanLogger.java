/*
 * Link callback held by a CommentsLoadTask that logs each tapped URL, or a tap on plain text,
 * under the SensibleUrlSpan tag; owner is not read here.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class AllCommentsUrlSpanLogger implements LinkCallback {
	final ActivityAllComments.CommentsLoadTask owner;

	AllCommentsUrlSpanLogger(ActivityAllComments.CommentsLoadTask task) {
		owner = task;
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
