/*
 * Calls finish on the stored ActivityBackground when the attached view is clicked, which closes
 * that screen.
 */
package com.dalvavel;

import android.view.View;

class FinishActivityListener implements View.OnClickListener
{
	final ActivityBackground activity;
	
	FinishActivityListener(ActivityBackground activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view)
	{
		activity.finish();
	}
}
