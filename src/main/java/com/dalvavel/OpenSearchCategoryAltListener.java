/*
 * Starts SearchCategoryActivity on click with no extras, exactly as OpenSearchCategoryListener and
 * OpenSearchCategoryFromMenuListener do, and the current activity stays open.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenSearchCategoryAltListener implements View.OnClickListener
{
	final ActivityBase activity;
	
	OpenSearchCategoryAltListener(ActivityBase activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View arg0)
	{
		Intent intent = new Intent(activity, SearchCategoryActivity.class);
		activity.startActivity(intent);
	}
}
