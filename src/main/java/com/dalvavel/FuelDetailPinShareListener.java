/*
 * Opens PINITActivity to share the item. It first chooses the description source: the plain-text
 * name when it is non-empty, otherwise the plain-text type. Both branches send newsItem.email as
 * image and add url only for a non-empty summaryText.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.common.config.LinkUtils;

/**
 * Handler for share-button click
 * 
 */
class FuelDetailPinShareListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailPinShareListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if (activity.newsItem.name != null && activity.newsItem.name.length() > 0) {
			
			Intent intent = new Intent(activity, PINITActivity.class);
			intent.putExtra("desc", LinkUtils
					.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(activity.newsItem.name)).toString());
			intent.putExtra("image", activity.newsItem.email);
			
			if (activity.summaryText != null && activity.summaryText.length() > 0)
				intent.putExtra("url", activity.summaryText);
			
			activity.startActivity(intent);
				
		}
		else
		{
			// Fallback for a null or empty name; apart from where desc comes from, this branch
			// matches the one above.
			Intent intent = new Intent(activity, PINITActivity.class);
			intent.putExtra("desc", LinkUtils
					.fromHtmlSafe(
							LinkUtils.decodeSpecialChars(activity.newsItem.type)).toString());
			intent.putExtra("image", activity.newsItem.email);
			
			if (activity.summaryText != null && activity.summaryText.length() > 0)
				intent.putExtra("url", activity.summaryText);
			
			activity.startActivity(intent);				
		}

	}
}
