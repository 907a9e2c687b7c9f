/*
 * Opens ActivityTerms from the pursuits screen with the "type" extra set to "terms"; nothing else
 * is read or changed.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenTermsClickListener4 implements View.OnClickListener {
    final ActivityAthletePursuits activity;

    OpenTermsClickListener4(final ActivityAthletePursuits activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent i = new Intent(activity, ActivityTerms.class);
        i.putExtra("type", "terms");
        activity.startActivity(i);
    }
}
