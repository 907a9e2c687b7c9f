/*
 * Opens ActivityTerms with the type extra "privacy_policy"; OpenTermsClickListener starts the same
 * activity and differs only in passing "terms".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenPrivacyPolicyClickListener implements View.OnClickListener {
    final ActivityPage1 activity;

    OpenPrivacyPolicyClickListener(ActivityPage1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent openTerms = new Intent(activity, ActivityTerms.class);
        openTerms.putExtra("type", "privacy_policy");
        activity.startActivity(openTerms);
    }
}
