package com.dalvavel;

import android.webkit.WebChromeClient;

/**
 * Overrides nothing, so WebChromeClient defaults apply. It only holds the adapter.
 */
class GroupWallChromeClient extends WebChromeClient {
    final ActivityGroupWall.ActivityGroupWallAdapter holder;

    GroupWallChromeClient(ActivityGroupWall.ActivityGroupWallAdapter holder) {
        this.holder = holder;
    }
}
