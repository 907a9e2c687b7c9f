/*
 * On a tap, LinkUtils.handleLink receives the wall, the captured text after trimming, the wall's
 * user id and the adapter's progress bar.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class ClickTrimmedTextM implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final String text;

    ClickTrimmedTextM(ActivityGroupWall.WallAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // Whitespace-only text becomes the empty string "" before the call.
        LinkUtils.handleLink(this.adapter.wall, this.text.trim(), this.adapter.wall.userId, this.adapter.progressBar, null, null, null);
    }
}
