/*
 * Reads coverImage1's measured height and width into unusedOffset and spareCount on its first
 * pre-draw, then removes itself so later passes leave those values alone.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;

class SecondViewSizeCaptureListener implements ViewTreeObserver.OnPreDrawListener {

	final ActivityMyProfile activity;

	SecondViewSizeCaptureListener(ActivityMyProfile activity){
		this.activity = activity;
	}


	@Override
	public boolean onPreDraw() {
		// Capture the size of the second cover image.
		activity.coverImage1.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.unusedOffset = activity.coverImage1.getMeasuredHeight();
		activity.spareCount = activity.coverImage1.getMeasuredWidth();

		return true;
	}
}
