/*
 * Reads coverImage1's measured size once, just before drawing. It unregisters itself, stores the
 * height in tempInt2 and the width in tempInt1, and returns true so the frame is drawn.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;

class ProfileHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final ActivityOtherProfile activity;
	
	ProfileHeightPreDrawListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		activity.coverImage1
				.getViewTreeObserver()
				.removeOnPreDrawListener(
						this);
		activity.tempInt2 = activity.coverImage1
				.getMeasuredHeight();
		activity.tempInt1 = activity.coverImage1
				.getMeasuredWidth();
		return true;
	}

}
