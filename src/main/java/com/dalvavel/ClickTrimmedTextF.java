/*
 * Routes a text tap to LinkUtils.handleLink, passing the wall, the captured text with outer
 * whitespace removed, the wall's user id and the adapter's progress bar.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class ClickTrimmedTextF implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final String text;

    ClickTrimmedTextF(ActivityGroupWall.WallAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // Text that is only whitespace, such as "   ", is passed as "".
        LinkUtils.handleLink(this.adapter.wall, this.text.trim(), this.adapter.wall.userId, this.adapter.progressBar, null, null, null);
    }
}
