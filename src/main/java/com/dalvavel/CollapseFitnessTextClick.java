/*
 * Returns the fitness text to a four-line preview by showing the see-more control, hiding see-less
 * and capping the lines; ExpandFitnessTextClick reverses all three changes.
 */
package com.dalvavel;

import android.view.View;

/**
 * Collapses the fitness text to four lines.
 */
@SuppressWarnings("WeakerAccess")
class CollapseFitnessTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapseFitnessTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMoreFavContainer.setVisibility(View.VISIBLE);
        profile.seeLessFavContainer.setVisibility(View.GONE);
        profile.fitnessText.setMaxLines(4);
    }
}
