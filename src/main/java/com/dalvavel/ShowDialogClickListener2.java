/*
 * Shows a LogoutDialog over the full member screen when the view is clicked.
 */
package com.dalvavel;

import android.view.View;

import module.common.dialog.LogoutDialog;

class ShowDialogClickListener2 implements View.OnClickListener {
	
	final ActivityFullMember member;

	ShowDialogClickListener2(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {
		new LogoutDialog(member).show();		
	}
}
