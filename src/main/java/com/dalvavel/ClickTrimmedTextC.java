/*
 * On a tap, the stored text loses its leading and trailing whitespace and goes to
 * LinkUtils.handleLink with the wall, its user id and progress bar.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class ClickTrimmedTextC implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final String text;

    ClickTrimmedTextC(ActivityGroupWall.WallAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // Example: "\tabc" arrives as "abc"; the three final arguments are always null here.
        LinkUtils.handleLink(this.adapter.wall, this.text.trim(), this.adapter.wall.userId, this.adapter.progressBar, null, null, null);
    }
}
