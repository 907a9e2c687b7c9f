/*
 * Shrinks the bio back to an eight-line preview and swaps the read-less link for read-more;
 * ExpandDetailsClick reverses all three changes by lifting the line cap.
 */
package com.dalvavel;

import android.view.View;

/**
 * Collapses details.
 */
@SuppressWarnings("WeakerAccess")
class CollapseDetailsClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapseDetailsClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.readLessText.setVisibility(View.GONE);
        profile.readMoreText.setVisibility(View.VISIBLE);
        profile.bioText.setMaxLines(8);
    }
}
