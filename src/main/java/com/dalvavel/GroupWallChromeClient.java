/*
 * WebChromeClient that overrides no methods, so base behaviour applies; it only stores the wall
 * adapter.
 */
package com.dalvavel;

import android.webkit.WebChromeClient;

class GroupWallChromeClient extends WebChromeClient {
    final ActivityGroupWall.WallAdapter holder;

    GroupWallChromeClient(ActivityGroupWall.WallAdapter holder) {
        this.holder = holder;
    }
}
