/*
 * Calls finish on the stored ActivityBase when the attached view is clicked, closing that screen.
 */
package com.dalvavel;

import android.view.View;

class FinishBaseListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	FinishBaseListener(ActivityBase activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
