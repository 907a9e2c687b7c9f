/*
 * Shows the whole bio by lifting the line cap, hiding read-more and showing read-less;
 * CollapseDetailsClick restores the eight-line preview.
 */
package com.dalvavel;

import android.view.View;

/**
 * Expands the details.
 */
@SuppressWarnings("WeakerAccess")
class ExpandDetailsClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ExpandDetailsClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.readLessText.setVisibility(View.VISIBLE);
        profile.readMoreText.setVisibility(View.GONE);
        profile.bioText.setMaxLines(Integer.MAX_VALUE);
    }
}
