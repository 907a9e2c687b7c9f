/*
 * Returns the professional intro to a four-line preview by showing the see-more control, hiding
 * see-less and capping the lines; ExpandProfessionalTextClick reverses all three changes.
 */
package com.dalvavel;

import android.view.View;

/**
 * Collapses the professional intro.
 */
@SuppressWarnings("WeakerAccess")
class CollapseProfessionalTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapseProfessionalTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreProfContainer.setVisibility(View.VISIBLE);
        profile.seeLessProfContainer.setVisibility(View.GONE);
        profile.professionalText.setMaxLines(4);
    }
}
