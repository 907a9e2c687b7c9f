/*
 * Opens ActivityOtherProfile with the id and usertype extras set to fixed strings, so every click
 * sends the same values whatever screen it comes from.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenOtherProfileListener implements View.OnClickListener
{
	final ActivityBackground activity;
	
	OpenOtherProfileListener(ActivityBackground activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityOtherProfile.class);
		intent.putExtra("id", "29205");
		intent.putExtra("usertype","j");
		activity.startActivity(intent);
	}
}
