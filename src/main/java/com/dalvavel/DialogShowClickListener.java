/*
 * On click, builds a new LogoutDialog for the recreational personal info activity and shows it;
 * each click makes a fresh dialog.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class DialogShowClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	DialogShowClickListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View v)
	{
		LogoutDialog dialog = new LogoutDialog(activity);
		dialog.show();
	}
}
