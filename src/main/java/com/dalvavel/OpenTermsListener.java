/*
 * Starts ActivityTerms from the background screen, passing the extra key type with the value
 * terms, and the current activity stays open.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenTermsListener implements View.OnClickListener
{
	final ActivityBackground activity;
	
	OpenTermsListener(ActivityBackground activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityTerms.class);
		intent.putExtra("type", "terms");
		activity.startActivity(intent);
	}
}
