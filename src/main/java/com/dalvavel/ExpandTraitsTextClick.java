/*
 * Shows the whole traits text by lifting the line cap, hiding the see-more control and showing
 * see-less; CollapseTraitsTextClick restores the four-line preview.
 */
package com.dalvavel;

import android.view.View;

/**
 * Expands the traits text.
 */
@SuppressWarnings("WeakerAccess")
class ExpandTraitsTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ExpandTraitsTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreTraitsContainer.setVisibility(View.GONE);
        profile.seeLessTraitsContainer.setVisibility(View.VISIBLE);
        profile.traitsText.setMaxLines(Integer.MAX_VALUE);
    }
}
