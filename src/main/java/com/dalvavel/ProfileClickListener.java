/*
 * Opens ActivityOtherProfile from ActivityPersonalInfo2 with fixed extras, id "29205" and usertype
 * "j", which are the same on every click.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class ProfileClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2 activity;

	ProfileClickListener(ActivityPersonalInfo2 parent)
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
