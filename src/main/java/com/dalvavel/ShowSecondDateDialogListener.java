/*
 * Opens date dialog 1000 for the year field; selectedIndex 1 makes FullMemberDateListener fill
 * yearText.
 */
package com.dalvavel;

import android.view.View;

class ShowSecondDateDialogListener implements View.OnClickListener {
	
	final ActivityFullMember member;

	ShowSecondDateDialogListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {
		member.selectedIndex=1;
		member.setCurrentDate();		
		member.showDialog(1000);
	}
}
