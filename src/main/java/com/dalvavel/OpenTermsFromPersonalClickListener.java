/*
 * Opens ActivityTerms with type "terms" from the personal screen; it matches
 * OpenTermsClickListener except for the activity it is built with.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenTermsFromPersonalClickListener implements View.OnClickListener {
    final ActivityPersonal activity;

    OpenTermsFromPersonalClickListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent openTerms = new Intent(activity, ActivityTerms.class);
        openTerms.putExtra("type", "terms");
        activity.startActivity(openTerms);
    }
}
