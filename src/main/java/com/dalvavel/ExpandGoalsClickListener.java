/*
 * Expands the traits section by swapping see-more for see-less and lifting the four-line limit on
 * traitsText.
 */
package com.dalvavel;

import android.view.View;

class ExpandGoalsClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    ExpandGoalsClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMoreTraitsLayout.setVisibility(View.GONE);
        activity.seeLessTraitsLayout.setVisibility(View.VISIBLE);
        activity.traitsText.setMaxLines(Integer.MAX_VALUE);
    }
}
