/*
 * Creates and shows a new LogoutDialog over the background activity on each click, so no dialog
 * instance is reused.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class ShowDialogListener implements View.OnClickListener
{
	final ActivityBackground activity;
	
	ShowDialogListener(ActivityBackground activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		LogoutDialog alert = new LogoutDialog(activity);
		alert.show();
	}
}
