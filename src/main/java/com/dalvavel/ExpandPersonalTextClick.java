/*
 * Shows the whole personal intro by lifting the line cap, hiding the see-more control and showing
 * see-less; CollapsePersonalTextClick restores the four-line preview.
 */
package com.dalvavel;

import android.view.View;

/**
 * Expands the personal intro.
 */
@SuppressWarnings("WeakerAccess")
class ExpandPersonalTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ExpandPersonalTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMorePersonalContainer.setVisibility(View.GONE);
        profile.seeLessPersonalContainer.setVisibility(View.VISIBLE);
        profile.personalText.setMaxLines(Integer.MAX_VALUE);
    }
}
