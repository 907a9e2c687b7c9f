/*
 * Opens ActivityAccountInfo with no extras from the activities-and-societies screen. The password
 * form on that screen is handled by PasswordChangeClickListener.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenAccountInfoClickListener3 implements OnClickListener {

	final ActivityActivitiesAndSocieties activity;

	OpenAccountInfoClickListener3(final ActivityActivitiesAndSocieties activity) {

		this.activity = activity;

	}

	@Override
	public void onClick(final View arg0) {
		final Intent accountInfoActivityIntent = new Intent(activity, ActivityAccountInfo.class);
		activity.startActivity(accountInfoActivityIntent);

	}

}
