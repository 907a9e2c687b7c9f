/*
 * Opens ActivityMessage with the activity's accountId under the extra key user_id and its
 * accountKey under user_type, exactly as OpenMessageListener does.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenMessageAltListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenMessageAltListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityMessage.class);
		intent.putExtra("user_id", activity.accountId);
		intent.putExtra("user_type", activity.accountKey);
		activity.startActivity(intent);
	}
}
