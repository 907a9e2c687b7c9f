/*
 * Keeps a link's title, description and image URL. Only the Bundle variant of a acts on them: it
 * logs the link and calls shareOnFacebook. The other three methods are empty.
 */
package com.dalvavel;

import android.os.Bundle;
import android.util.Log;

class ShareLinkCallback implements com.facebook.a.b.a_2 {
	final ActivityHome activity;

	ShareLinkCallback(ActivityHome activity, String link, String title, String description, String imageUrl) {
		this.activity = activity;
		this.link = link;
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
	}

	public void a(Bundle values) {
		Log.e("FACEBOOK SHARING LINK IS : ", link);
		// The argument order differs from the constructor's, with title passed before link.
		activity.shareOnFacebook(title, link, description, imageUrl);
	}

	public void a() {

	}

	public void a(com.facebook.a.a_2 dialogError)
	{

	}

	public void a(com.facebook.a.d fault) {

	}

	private final String title;
	private final String link;
	private final String imageUrl;
	private final String description;
}
