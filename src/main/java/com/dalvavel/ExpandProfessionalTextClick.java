/*
 * Shows the whole professional intro by lifting the line cap, hiding the see-more control and
 * showing see-less; CollapseProfessionalTextClick restores the four-line preview.
 */
package com.dalvavel;

import android.view.View;

/**
 * Expands the professional intro.
 */
@SuppressWarnings("WeakerAccess")
class ExpandProfessionalTextClick implements View.OnClickListener {

    /** Outer instance */
    final ActivityOtherProfile profile;

    ExpandProfessionalTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreProfContainer.setVisibility(View.GONE);
        profile.seeLessProfContainer.setVisibility(View.VISIBLE);
        profile.professionalText.setMaxLines(Integer.MAX_VALUE);
    }
}
