/*
 * One-time pre-draw hook for coverImage: it removes itself, records the measured height and width
 * in targetHeight and targetWidth, and returns true so drawing continues.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;

class ProfileWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final ActivityOtherProfile activity;
	
	ProfileWidthPreDrawListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		activity.coverImage
				.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.targetHeight = activity.coverImage
				.getMeasuredHeight();
		activity.targetWidth = activity.coverImage
				.getMeasuredWidth();
		return true;
	}

}
