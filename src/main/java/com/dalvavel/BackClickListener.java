/*
 * Closes the full member screen on click by finishing the activity, which shows the previous
 * screen in the back stack.
 */
package com.dalvavel;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final ActivityFullMember member;

	BackClickListener(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {			
		member.finish();				
	}
}
