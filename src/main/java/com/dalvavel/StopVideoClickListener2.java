/*
 * Leaves the expanded video view: it sets expandedPosition to -1, hides the feed layout, shows the
 * top layout and footer again, and stops playback if a video view exists.
 */
package com.dalvavel;

import android.view.View;

class StopVideoClickListener2 implements View.OnClickListener {
	final ActivityHome activity;

	StopVideoClickListener2(ActivityHome activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.expandedPosition = -1;
		activity.feedLayout.setVisibility(View.GONE);
		activity.topLayout.setVisibility(View.VISIBLE);
		activity.footerContainer.setVisibility(View.VISIBLE);

		if(activity.videoView != null){
			activity.videoView.stopPlayback();
		}
	}
}
