package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

/**
 * Trims the captured text and hands it to LinkUtils.handleLink. A null text throws
 * NullPointerException.
 */
class ClickTrimmedTextC implements View.OnClickListener {
    final ActivityGroupWall.ActivityGroupWallAdapter adapter;
    private final String text;

    ClickTrimmedTextC(ActivityGroupWall.ActivityGroupWallAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        LinkUtils.handleLink(this.adapter.wall, this.text.trim(), this.adapter.wall.userId, this.adapter.progressBar, null, null, null);
    }
}
