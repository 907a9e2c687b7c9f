/*
 * When its a method is called with a Uri and an exception, it prints the stack trace and logs
 * failed under the tag path; nothing else happens.
 */
package com.dalvavel;

import android.net.Uri;
import android.util.Log;

class ImageLoadErrorCallback implements com.d.a.ab.c
{
	final ActivityBase activity;
	
	ImageLoadErrorCallback(ActivityBase activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(com.d.a.ab requestBuilder, Uri imageUri, Exception exception)
	{
		exception.printStackTrace();
		Log.e("path", "failed");
	}
}
