/*
 * Another LoadCommentsTask link callback that does nothing but log a tapped URL, or a tap on plain
 * text, under the SensibleUrlSpan tag.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class CommentUrlSpanLoggerAltTwo implements LinkCallback {
	final ActivityAllCommentsGroup.LoadCommentsTask owner;

	CommentUrlSpanLoggerAltTwo(ActivityAllCommentsGroup.LoadCommentsTask task) {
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
