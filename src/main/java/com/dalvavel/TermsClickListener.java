/*
 * Opens ActivityTerms from ActivityPersonalInfo2 with the extra type set to "terms"; the current
 * activity is not finished.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class TermsClickListener implements View.OnClickListener
{
	final ActivityPersonalInfo2 activity;

	TermsClickListener(ActivityPersonalInfo2 parent)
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
