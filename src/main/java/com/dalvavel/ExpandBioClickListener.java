/*
 * Expands the personal section: see-more is hidden, see-less is shown and personalText has no line
 * cap until CollapseBioClickListener runs.
 */
package com.dalvavel;

import android.view.View;

class ExpandBioClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    ExpandBioClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.seeMorePersonalLayout.setVisibility(View.GONE);
        activity.seeLessPersonalLayout.setVisibility(View.VISIBLE);
        activity.personalText.setMaxLines(Integer.MAX_VALUE);
    }
}
