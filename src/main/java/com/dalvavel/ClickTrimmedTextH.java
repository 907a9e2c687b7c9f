/*
 * Turns a text tap into a LinkUtils.handleLink call carrying the wall, the trimmed text from
 * construction, the wall's user id and the progress bar.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class ClickTrimmedTextH implements View.OnClickListener {
    final ActivityGroupWall.WallAdapter adapter;
    private final String text;

    ClickTrimmedTextH(ActivityGroupWall.WallAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // trim leaves an already clean string unchanged: "abc" stays "abc".
        LinkUtils.handleLink(this.adapter.wall, this.text.trim(), this.adapter.wall.userId, this.adapter.progressBar, null, null, null);
    }
}
