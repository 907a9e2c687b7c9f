/*
 * Opens ActivityTerms from ActivityPage1 with the type extra "terms"; only that string separates
 * it from the privacy-policy listener.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenTermsClickListener implements View.OnClickListener {
    final ActivityPage1 activity;

    OpenTermsClickListener(ActivityPage1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent openTerms = new Intent(activity, ActivityTerms.class);
        openTerms.putExtra("type", "terms");
        activity.startActivity(openTerms);
    }
}
