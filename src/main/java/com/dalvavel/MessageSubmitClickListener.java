/*
 * Passes the text fixed at construction to LinkUtils.handleLink on each tap, with the adapter's
 * activity, the current user id and the progress bar.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class MessageSubmitClickListener implements View.OnClickListener {

    final ActivityHome.WallAdapter parent;
    private final String            text;

    MessageSubmitClickListener(ActivityHome.WallAdapter parent, String t) {
        this.parent = parent;
        text = t;
    }

    public void onClick(View view) {
        // Null fills the last three arguments, and t must be non-null because trim runs on each
        // click.
        LinkUtils.handleLink(
                parent.activity, text.trim(), parent.activity.currentUserId,
                parent.progressBar, null, null, null);
    }
}
