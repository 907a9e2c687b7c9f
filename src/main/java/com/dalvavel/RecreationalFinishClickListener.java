/*
 * Calls finish() on ActivityPersonalInfo2_Recreational when clicked, the same effect as
 * RecreationalBackClickListener.
 */
package com.dalvavel;

import android.view.View;

class RecreationalFinishClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	RecreationalFinishClickListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
