/*
 * Same logging link callback for a CommentsLoadTask: taps on a URL or on plain text are written to
 * the log under SensibleUrlSpan, nothing more.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class AllCommentsUrlSpanLoggerAlt implements LinkCallback {
	final ActivityAllComments.CommentsLoadTask owner;

	AllCommentsUrlSpanLoggerAlt(ActivityAllComments.CommentsLoadTask task) {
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
