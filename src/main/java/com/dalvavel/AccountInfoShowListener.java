/*
 * Shows every account detail row of ActivityAccountInfo when clicked: name, email, password,
 * mobile, address, gender and ethnicity. It reads the row views straight from the activity's
 * fields.
 */
package com.dalvavel;

import android.view.View;

class AccountInfoShowListener implements View.OnClickListener {
    final ActivityAccountInfo activity;

    AccountInfoShowListener(ActivityAccountInfo activityAccountInfo) {
        activity = activityAccountInfo;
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

		// Of all the rows this handler touches, only the ethnicity edit row is hidden rather than
		// shown.
		activity.ethnicityEditRow.setVisibility(View.GONE);
	}
}
