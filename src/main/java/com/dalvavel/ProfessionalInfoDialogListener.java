/*
 * Each click on the professional screen builds a new LogoutDialog for that activity and shows it.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class ProfessionalInfoDialogListener implements View.OnClickListener {
    final ActivityProfessional activity;

    ProfessionalInfoDialogListener(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void onClick(View v) {

		LogoutDialog obj = new LogoutDialog(activity);
		obj.show();
	}
}
