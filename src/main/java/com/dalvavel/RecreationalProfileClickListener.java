/*
 * Opens ActivityOtherProfile from ActivityPersonalInfo2_Recreational, passing fixed extras id
 * "29205" and usertype "j" on every click; the current activity is not finished.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class RecreationalProfileClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	RecreationalProfileClickListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityOtherProfile.class);
		intent.putExtra("id", "29205");
		intent.putExtra("usertype", "j");
		activity.startActivity(intent);
	}
}
