/*
 * Shows a LogoutDialog built on the personal info activity; a new dialog object is created on
 * every click.
 */
package com.dalvavel;

import android.view.View;

//------------------------------------------------------------------------
/// logout
//------------------------------------------------------------------------
	class InfoDialogClickListener implements View.OnClickListener {
		
	InfoDialogClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}

	final ActivityPersonalInfo_Recreational activity;

		@Override
		public void onClick(View v) 
		{
			new module.common.dialog.LogoutDialog(activity).show();
		}
	}
