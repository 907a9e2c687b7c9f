/*
 * Opens ActivityTerms from the profile with a "type" extra of "terms", the only data passed, and
 * does not wait for a result.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Opens terms activity from profile.
 */
@SuppressWarnings("WeakerAccess")
class TermsOpener implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    TermsOpener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(profile, ActivityTerms.class);
        in.putExtra("type", "terms");
        profile.startActivity(in);
    }
}
