/*
 * Link callback for the comments screen that only logs under the tag "SensibleUrlSpan": the url of
 * a tapped link, or a note that plain text was tapped. Nothing is opened.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class CommentsLinkLogger implements LinkCallback {

	final ActivityAllComments activity;

	CommentsLinkLogger(final ActivityAllComments activity) {

		this.activity = activity;

	}

	@Override
	public void onUrlClick(final String url) {
		Log.i("SensibleUrlSpan", "Link is :" + url);

	}

	@Override
	public void onUnmatchedClick() {
		Log.i("SensibleUrlSpan", "Text clicked");

	}
}
