/*
 * Keeps the activity but overrides nothing, so WebChromeClient's default behavior applies.
 */
package com.dalvavel;

import android.webkit.WebChromeClient;

class CommentsWebChromeClient extends WebChromeClient {

	final ActivityAllComments activity;

	CommentsWebChromeClient(final ActivityAllComments activity) {

		this.activity = activity;
	}
}
