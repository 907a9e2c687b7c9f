/*
 * Back action for ActivityPersonalInfo2_Recreational: a click calls finish() on the activity,
 * closing it.
 */
package com.dalvavel;

import android.view.View;

class RecreationalBackClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	RecreationalBackClickListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
