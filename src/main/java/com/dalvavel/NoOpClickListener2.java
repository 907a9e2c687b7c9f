/*
 * Click listener whose onClick does nothing, and the stored activity is never read here.
 */
package com.dalvavel;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener
{
	final ActivityBase activity;
	
	NoOpClickListener2(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v) { }
}
