/*
 * Starts SearchCategoryActivity on click with no extras, exactly as OpenSearchCategoryListener and
 * OpenSearchCategoryAltListener do, and the current activity stays open.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenSearchCategoryFromMenuListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenSearchCategoryFromMenuListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, SearchCategoryActivity.class);
		activity.startActivity(intent);
	}
}
