/*
 * Collapses the activity section by swapping the see-less control for see-more and limiting
 * activityText to four visible lines.
 */
package com.dalvavel;

import android.view.View;

class CollapseHistoryClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    CollapseHistoryClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMoreActivityLayout.setVisibility(View.VISIBLE);
        activity.seeLessActivityLayout.setVisibility(View.GONE);
        activity.activityText.setMaxLines(4);
    }
}
