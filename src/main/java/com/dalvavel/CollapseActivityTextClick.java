/*
 * Returns the activity text to a four-line preview by showing the see-more control, hiding
 * see-less and capping the lines; ExpandActivityTextClick reverses all three changes.
 */
package com.dalvavel;

import android.view.View;

/**
 * Collapses the activity text.
 */
@SuppressWarnings("WeakerAccess")
class CollapseActivityTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapseActivityTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreActivityContainer.setVisibility(View.VISIBLE);
        profile.seeLessActivityContainer.setVisibility(View.GONE);
        profile.activityText.setMaxLines(4);
    }
}
