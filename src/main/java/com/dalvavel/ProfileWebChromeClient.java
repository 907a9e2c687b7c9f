/*
 * Adds no overrides, so it behaves as a plain WebChromeClient; it only keeps the task reference.
 */
package com.dalvavel;

import android.webkit.WebChromeClient;

class ProfileWebChromeClient extends WebChromeClient {

	final ActivityMyProfile.ProfileLoadTask section;

	ProfileWebChromeClient(ActivityMyProfile.ProfileLoadTask section){
		super();
		this.section = section;
	}
}
