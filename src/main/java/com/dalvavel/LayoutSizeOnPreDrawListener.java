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
		// Capture the size of the cover layout.
		section.profile.coverLayout.getViewTreeObserver().removeOnPreDrawListener(this);
		int coverHeight = section.profile.coverLayout.getMeasuredHeight();
		section.profile.coverWidth = section.profile.coverLayout.getMeasuredWidth();

		// Size the background image to match the cover layout.
		section.profile.backgroundImage.getLayoutParams().height = coverHeight;
		section.profile.backgroundImage.getLayoutParams().width = section.profile.coverWidth;

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) section.profile.backgroundImage.getLayoutParams();
		layoutParams.width = section.profile.coverWidth;
		layoutParams.height = coverHeight;
		section.profile.backgroundImage.setLayoutParams(layoutParams);

		return true;
	}
}
