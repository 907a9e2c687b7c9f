/*
 * A WebChromeClient that keeps its TwitterLoginActivity but overrides nothing, so default chrome
 * behaviour applies.
 */
package com.dalvavel;

import android.webkit.WebChromeClient;

class TwitterLoginChromeClient extends WebChromeClient {
	
	final TwitterLoginActivity activity;
	TwitterLoginChromeClient(TwitterLoginActivity twitterLoginActivity) {
		activity = twitterLoginActivity;
	}
	
}
