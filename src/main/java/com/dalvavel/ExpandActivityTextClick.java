/*
 * Shows the whole activity text by lifting the line cap, hiding the see-more control and showing
 * see-less; CollapseActivityTextClick restores the four-line preview.
 */
package com.dalvavel;

import android.view.View;

/**
 * Expands the activity text.
 */
@SuppressWarnings("WeakerAccess")
class ExpandActivityTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ExpandActivityTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreActivityContainer.setVisibility(View.GONE);
        profile.seeLessActivityContainer.setVisibility(View.VISIBLE);
        profile.activityText.setMaxLines(Integer.MAX_VALUE);
    }
}
