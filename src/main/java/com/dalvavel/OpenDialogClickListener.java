/*
 * Builds a fresh LogoutDialog on the activities-and-societies screen and shows it, so each click
 * makes a new dialog.
 */
package com.dalvavel;

import android.view.View;
import android.view.View.OnClickListener;

import module.common.dialog.LogoutDialog;

class OpenDialogClickListener implements OnClickListener {

	final ActivityActivitiesAndSocieties activity;

	OpenDialogClickListener(final ActivityActivitiesAndSocieties activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View arg0) {
		new LogoutDialog(activity).show();
	}
}
