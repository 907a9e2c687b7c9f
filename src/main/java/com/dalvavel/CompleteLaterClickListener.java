package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Go to full site": opens linkUrl through a chooser, so the profile can be completed on the site
 * later.
 */
class CompleteLaterClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete1 activity;

		CompleteLaterClickListener(ActivityCurrentAthelete1 athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
			Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.linkUrl));
			activity.startActivity(Intent.createChooser(urlIntent, "Choose browser"));
		}
		
	}
