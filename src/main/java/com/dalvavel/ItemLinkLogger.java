/*
 * Link callback held by the comments load task that only logs under the tag "SensibleUrlSpan": the
 * url when a link is tapped, or a fixed message for a plain-text tap.
 */
package com.dalvavel;

import android.util.Log;

import module.common.application.LinkCallback;

class ItemLinkLogger implements LinkCallback {

	final ActivityAllComments.CommentsLoadTask adapter;

	ItemLinkLogger(final ActivityAllComments.CommentsLoadTask adapter) {

		this.adapter = adapter;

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
