/*
 * A WebChromeClient that overrides nothing and only stores the details task.
 */
package com.dalvavel;

import android.webkit.WebChromeClient;

class ProfileWebChromeClient2 extends WebChromeClient {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    ProfileWebChromeClient2(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }
}
