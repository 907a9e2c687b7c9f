/*
 * Opens date dialog 999 for the month field; selectedIndex 0 makes FullMemberDateListener fill
 * monthText.
 */
package com.dalvavel;

import android.view.View;

class ShowFirstDateDialogListener implements View.OnClickListener {
	
	final ActivityFullMember member;

	ShowFirstDateDialogListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {
		member.selectedIndex=0;
		member.setCurrentDate();		
		member.showDialog(999);
	}
}
