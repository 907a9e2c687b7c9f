/*
 * Opens the account info screen from the full member screen with no extras, leaving the full
 * member screen in the back stack.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenAccountInfoListener2 implements View.OnClickListener {
	
	final ActivityFullMember member;

	OpenAccountInfoListener2(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {
		Intent accountInfo = new Intent(member, ActivityAccountInfo.class);		
		member.startActivity(accountInfo);
	}
}
