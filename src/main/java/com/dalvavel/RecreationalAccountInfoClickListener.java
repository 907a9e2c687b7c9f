/*
 * Starts ActivityAccountInfo from ActivityPersonalInfo2_Recreational on click, with no extras and
 * without finishing the current activity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class RecreationalAccountInfoClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	RecreationalAccountInfoClickListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity, ActivityAccountInfo.class);
		activity.startActivity(intent);
	}
}
