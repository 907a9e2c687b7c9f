/*
 * Starts ActivityAccountInfo from ActivityPersonalInfo2 on click, with no extras and without
 * finishing the current activity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class AccountInfoClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2 activity;

	AccountInfoClickListener(ActivityPersonalInfo2 parent)
	{
		this.activity = parent;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityAccountInfo.class);
		activity.startActivity(intent);
	}
}
