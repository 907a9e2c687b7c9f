/*
 * Finishes the full member activity when clicked, so the user returns to whatever screen opened
 * it.
 */
package com.dalvavel;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	
	final ActivityFullMember member;

	CancelClickListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {
		member.finish();
		
	}
}
