/*
 * Collapses the bio: read-less is hidden, read-more is shown and bioText is capped at eight lines,
 * unlike the four-line sections.
 */
package com.dalvavel;

import android.view.View;

class CollapseTextClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    CollapseTextClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.readLessText.setVisibility(View.GONE);
        activity.readMoreText.setVisibility(View.VISIBLE);
        activity.bioText.setMaxLines(8);
    }
}
