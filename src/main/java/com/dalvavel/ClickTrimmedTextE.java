/*
 * A tap hands LinkUtils.handleLink the wall, the trimmed captured text, the wall's user id and the
 * adapter's progress bar, with the rest null.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class ClickTrimmedTextE implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final String text;

    ClickTrimmedTextE(ActivityGroupWall.WallAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means " abc" and "abc" produce the same call.
        LinkUtils.handleLink(this.adapter.wall, this.text.trim(), this.adapter.wall.userId, this.adapter.progressBar, null, null, null);
    }
}
