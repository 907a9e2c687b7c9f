/*
 * Returns the traits text to a four-line preview by showing the see-more control, hiding see-less
 * and capping the lines; ExpandTraitsTextClick reverses all three changes.
 */
package com.dalvavel;

import android.view.View;

/**
 * Collapses the traits text to 4 lines.
 */
@SuppressWarnings("WeakerAccess")
class CollapseTraitsTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapseTraitsTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreTraitsContainer.setVisibility(View.VISIBLE);
        profile.seeLessTraitsContainer.setVisibility(View.GONE);
        profile.traitsText.setMaxLines(4);
    }
}
