/*
 * Closes the professional screen by finishing ActivityProfessional, which returns the user to the
 * screen below it.
 */
package com.dalvavel;

import android.view.View;

class ProfessionalCloseListener implements View.OnClickListener {
    final ActivityProfessional activity;

    ProfessionalCloseListener(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
		
	}
}
