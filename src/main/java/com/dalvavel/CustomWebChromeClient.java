/*
 * A WebChromeClient with no overrides that only holds its owning wall adapter.
 */
package com.dalvavel;

import android.webkit.WebChromeClient;

class CustomWebChromeClient extends WebChromeClient {
	final com.dalvavel.ActivityHome.WallAdapter owner;

	CustomWebChromeClient(ActivityHome.WallAdapter adapter) {
		owner = adapter;
	}
}
