/*
 * Opens the activity's linkUrl through a browser chooser on each click, first taking focus off the
 * zip field so any edit there ends before another app takes over.
 */
package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BrowseClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete activity;

		BrowseClickListener(ActivityCurrentAthelete athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
			activity.zipEdit.clearFocus();
			
			Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.linkUrl));
			activity.startActivity(Intent.createChooser(urlIntent, "Choose browser"));
		}
		
	}
