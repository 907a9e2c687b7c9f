/*
 * Toggles the activity's sliding menu open or closed each time the attached view is clicked.
 */
package com.dalvavel;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	ActionClickListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.slidingMenu.toggle();
	}
}
