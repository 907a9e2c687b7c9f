/*
 * Drives the Twitter login web view. The activity's loading dialog is shown while a page loads and
 * cancelled when it finishes. The OAuth callback URL is intercepted and handed to
 * activity.authorize instead of being loaded.
 */
package com.dalvavel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressWarnings("deprecation")
class TwitterLoginWebViewClient extends WebViewClient {
	
	final TwitterLoginActivity activity;
	TwitterLoginWebViewClient(TwitterLoginActivity twitterLoginActivity){
		activity = twitterLoginActivity;
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The null check allows pages to load before the dialog exists.
		if(activity.loadingDialog!=null)
			activity.loadingDialog.cancel();
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if(activity.loadingDialog!=null)
			activity.loadingDialog.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url.contains("oauth://t4j"))
		{
			Uri uri = Uri.parse(url);
			activity.authorize(uri);
			return true;
		}
		else
			return false;
	}
	
}
