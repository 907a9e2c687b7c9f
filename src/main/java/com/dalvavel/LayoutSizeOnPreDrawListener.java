/*
 * Runs once, before the next draw, and copies lastLayout's measured size onto backgroundImage so
 * the background covers it exactly. The width is also stored in fallbackWidth, which
 * ViewSizeCaptureListener writes too, so the later of the two wins.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class LayoutSizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final ActivityMyProfile.ProfileLoadTask section;
	LayoutSizeOnPreDrawListener(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public boolean onPreDraw() {
		// Capture the size of the last layout.
		section.profile.lastLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		int coverHeight = section.profile.lastLayout.getMeasuredHeight();
		section.profile.fallbackWidth = section.profile.lastLayout.getMeasuredWidth();

		// Size the background image to match the last layout.
		section.profile.backgroundImage.getLayoutParams().height = coverHeight;
		section.profile.backgroundImage.getLayoutParams().width = section.profile.fallbackWidth;

		// The cast requires backgroundImage's parent to be a RelativeLayout; any other parent type
		// throws ClassCastException here.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) section.profile.backgroundImage.getLayoutParams();
		layoutParams.width = section.profile.fallbackWidth;
		layoutParams.height = coverHeight;
		section.profile.backgroundImage.setLayoutParams(layoutParams);

		return true;
	}
}
