package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

/**
 * Identical to ClickTrimmedTextA. The trimmed text goes to LinkUtils.handleLink, and a null text
 * throws.
 */
class ClickTrimmedTextF implements View.OnClickListener {
    final ActivityGroupWall.ActivityGroupWallAdapter adapter;
    private final String text;

    ClickTrimmedTextF(ActivityGroupWall.ActivityGroupWallAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        LinkUtils.handleLink(this.adapter.wall, this.text.trim(), this.adapter.wall.userId, this.adapter.progressBar, null, null, null);
    }
}
