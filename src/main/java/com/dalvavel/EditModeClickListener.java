/*
 * Switches the account screen into edit mode by showing the seven editable rows and hiding
 * emailEditRow. Nothing here switches back, so a later click only sets the same state again.
 */
package com.dalvavel;

import android.view.View;

class EditModeClickListener implements View.OnClickListener {
		final ActivityAccountInfo activity;

		EditModeClickListener(ActivityAccountInfo info) {
			activity = info;
		}

		@Override
		public void onClick(View v) {
			activity.nameRow.setVisibility(View.VISIBLE);
			activity.emailRow.setVisibility(View.VISIBLE);
			activity.passwordRow.setVisibility(View.VISIBLE);
			activity.mobileRow.setVisibility(View.VISIBLE);
			activity.addressRow.setVisibility(View.VISIBLE);
			activity.genderRow.setVisibility(View.VISIBLE);
			activity.ethnicityRow.setVisibility(View.VISIBLE);	
			activity.emailEditRow.setVisibility(View.GONE);
		}
		
	}
