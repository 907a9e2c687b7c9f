/*
 * Closes ActivityPersonalInfo2 by calling finish() when its view is clicked.
 */
package com.dalvavel;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener
{
	final ActivityPersonalInfo2 activity;

	FinishClickListener2(ActivityPersonalInfo2 parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
