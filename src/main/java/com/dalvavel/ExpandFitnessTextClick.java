/*
 * Shows the whole fitness text by lifting the line cap, hiding the see-more control and showing
 * see-less; CollapseFitnessTextClick restores the four-line preview.
 */
package com.dalvavel;

import android.view.View;

/**
 * Expands the fitness text.
 */
@SuppressWarnings("WeakerAccess")
class ExpandFitnessTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ExpandFitnessTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreFavContainer.setVisibility(View.GONE);
        profile.seeLessFavContainer.setVisibility(View.VISIBLE);
        profile.fitnessText.setMaxLines(Integer.MAX_VALUE);
    }
}
