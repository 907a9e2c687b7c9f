/*
 * Puts the account screen's name section into edit mode. It hides the name display row and shows
 * the name edit row, while the email, password, mobile, address, gender and ethnicity sections
 * show their display rows and hide their edit rows. Among these seven sections, only the name
 * section is left editable.
 */
package com.dalvavel;

import android.view.View;

class ToggleSectionClickListener2 implements View.OnClickListener {
	final ActivityAccountInfo activity;
	
	ToggleSectionClickListener2(ActivityAccountInfo activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.nameRow.setVisibility(View.GONE);
		activity.emailRow.setVisibility(View.VISIBLE);
		activity.passwordRow.setVisibility(View.VISIBLE);
		activity.mobileRow.setVisibility(View.VISIBLE);
		activity.addressRow.setVisibility(View.VISIBLE);
		activity.genderRow.setVisibility(View.VISIBLE);
		activity.ethnicityRow.setVisibility(View.VISIBLE);
		
		activity.nameEditRow.setVisibility(View.VISIBLE);
		activity.emailEditRow.setVisibility(View.GONE);
		activity.passwordEditRow.setVisibility(View.GONE);
		activity.mobileEditRow.setVisibility(View.GONE);
		activity.addressEditRow.setVisibility(View.GONE);
		activity.genderEditRow.setVisibility(View.GONE);
		activity.ethnicityEditRow.setVisibility(View.GONE);
		
	}
}
