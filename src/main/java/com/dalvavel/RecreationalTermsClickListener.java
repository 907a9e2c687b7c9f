/*
 * Opens ActivityTerms from ActivityPersonalInfo2_Recreational with the extra type set to "terms",
 * keeping the current activity open.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class RecreationalTermsClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	RecreationalTermsClickListener(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityTerms.class);
		intent.putExtra("type", "terms");
		activity.startActivity(intent);
	}
}
