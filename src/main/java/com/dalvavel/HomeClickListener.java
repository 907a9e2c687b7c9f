/*
 * Returns to the home screen: starts ActivityHome with CLEAR_TOP, so an existing home activity is
 * brought forward with those above it closed, then finishes the current activity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {

	final ActivityBase accountInfo;

	HomeClickListener(ActivityBase accountInfo) {

		this.accountInfo = accountInfo;
	}

	@Override
	public void onClick(View v) {

		final Intent intent = new Intent(accountInfo, ActivityHome.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		accountInfo.startActivity(intent);
		accountInfo.finish();
	}
}
