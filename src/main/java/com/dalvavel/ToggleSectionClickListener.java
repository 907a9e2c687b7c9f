/*
 * Switches rows of ActivityAccountInfo on click. It hides genderRow and the name, email, password,
 * mobile, address and ethnicity edit rows. It shows the ethnicity, name, email, password, mobile
 * and address rows plus genderEditRow. As a result, gender is the only section left in its edit
 * form.
 */
package com.dalvavel;

import android.view.View;

class ToggleSectionClickListener implements View.OnClickListener {
        ToggleSectionClickListener(ActivityAccountInfo activity) {
            this.activity = activity;
        }

        final ActivityAccountInfo activity;
        @Override
		public void onClick(View v) {
			activity.genderRow.setVisibility(View.GONE);
			activity.ethnicityRow.setVisibility(View.VISIBLE);
			activity.nameRow.setVisibility(View.VISIBLE);
			activity.emailRow.setVisibility(View.VISIBLE);
			activity.passwordRow.setVisibility(View.VISIBLE);
			activity.mobileRow.setVisibility(View.VISIBLE);
			activity.addressRow.setVisibility(View.VISIBLE);
			activity.genderEditRow.setVisibility(View.VISIBLE);
			
			activity.nameEditRow.setVisibility(View.GONE);
			activity.emailEditRow.setVisibility(View.GONE);
			activity.passwordEditRow.setVisibility(View.GONE);
			activity.mobileEditRow.setVisibility(View.GONE);
			activity.addressEditRow.setVisibility(View.GONE);
			activity.ethnicityEditRow.setVisibility(View.GONE);
			
		}
        
	}
