/*
 * Starts SearchCategoryActivity on click with no extras, the same as both other search category
 * listeners, and the current activity stays open.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenSearchCategoryListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenSearchCategoryListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, SearchCategoryActivity.class);
		activity.startActivity(intent);
	}
}
