/*
 * Opens ActivityTerms from the professional screen with an extra named type set to "terms".
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TermsOpenListener implements View.OnClickListener {
    final ActivityProfessional activity;

    TermsOpenListener(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActivityTerms.class);
		intent.putExtra("type", "terms");
		activity.startActivity(intent);
	}
}
