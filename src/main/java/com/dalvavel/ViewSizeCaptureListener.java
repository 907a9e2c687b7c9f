/*
 * Stores coverImage's measured height and width in fallbackHeight and fallbackWidth at the first
 * pre-draw, then detaches. LayoutSizeOnPreDrawListener also writes fallbackWidth, so the later
 * writer wins.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;

class ViewSizeCaptureListener implements ViewTreeObserver.OnPreDrawListener {

	final ActivityMyProfile activity;

	ViewSizeCaptureListener(ActivityMyProfile activity){
		this.activity = activity;
	}


	@Override
	public boolean onPreDraw() {
		// Capture the size of the cover image.
		activity.coverImage.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.fallbackHeight = activity.coverImage.getMeasuredHeight();
		activity.fallbackWidth = activity.coverImage.getMeasuredWidth();

		return true;
	}
}
