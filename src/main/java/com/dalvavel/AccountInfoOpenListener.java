/*
 * Opens the account info screen when its view on the professional screen is clicked, by starting
 * ActivityAccountInfo with no extras.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class AccountInfoOpenListener implements View.OnClickListener {
    final ActivityProfessional activity;

    AccountInfoOpenListener(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ActivityAccountInfo.class);
		activity.startActivity(intent);
	}
}
