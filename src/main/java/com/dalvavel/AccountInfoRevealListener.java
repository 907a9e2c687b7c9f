/*
 * Reveals the account details on the account info screen: seven display rows become visible, and
 * the password edit row is hidden.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoRevealListener implements View.OnClickListener {
	
	final ActivityAccountInfo info;

	AccountInfoRevealListener(ActivityAccountInfo accountInfoActivity) {
		this.info = accountInfoActivity;
	}

	@Override
	public void onClick(View v) {					
		info.nameRow.setVisibility(View.VISIBLE);								
		
		info.emailRow.setVisibility(View.VISIBLE);
		info.passwordRow.setVisibility(View.VISIBLE);
		info.mobileRow.setVisibility(View.VISIBLE);
		info.addressRow.setVisibility(View.VISIBLE);
		info.genderRow.setVisibility(View.VISIBLE);
		info.ethnicityRow.setVisibility(View.VISIBLE);										
									
		// GONE rather than INVISIBLE, so the edit row takes no space once the display rows are
		// shown.
		info.passwordEditRow.setVisibility(View.GONE);
		
	}
}
