/*
 * Returns the personal intro to a four-line preview by showing the see-more control, hiding
 * see-less and capping the lines; ExpandPersonalTextClick reverses all three changes.
 */
package com.dalvavel;

import android.view.View;

/**
 * Collapse the personal intro.
 */
@SuppressWarnings("WeakerAccess")
class CollapsePersonalTextClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    CollapsePersonalTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.seeMorePersonalContainer.setVisibility(View.VISIBLE);
        profile.seeLessPersonalContainer.setVisibility(View.GONE);
        profile.personalText.setMaxLines(4);
    }
}
