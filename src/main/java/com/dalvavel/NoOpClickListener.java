/*
 * Click listener whose onClick is empty; it keeps a reference to
 * ActivityPersonalInfo_Recreational.
 */
package com.dalvavel;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo_Recreational activity;

	NoOpClickListener(ActivityPersonalInfo_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public void onClick(View v)
	{
	}
}
