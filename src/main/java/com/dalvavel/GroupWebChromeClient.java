package com.dalvavel;

import android.webkit.WebChromeClient;

/**
 * WebChromeClient with default behaviour that only keeps a reference to its activity.
 */
class GroupWebChromeClient extends WebChromeClient {
	final ActivityAllCommentsGroup owner;

	GroupWebChromeClient(ActivityAllCommentsGroup activity) {
		owner = activity;
	}
}
