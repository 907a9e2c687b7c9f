/*
 * A one-shot pre-draw hook that records the upload footer's measured height and width on the wall
 * activity, then unregisters itself.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;

class MeasureOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final ActivityPostOnWall activity;
	
	MeasureOnPreDrawListener(ActivityPostOnWall activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onPreDraw() {
		//Obtain these values after the layout is drawn
		activity.uploadPhotoFooter.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.layoutHeight = activity.uploadPhotoFooter.getMeasuredHeight();
		activity.layoutWidth = activity.uploadPhotoFooter.getMeasuredWidth();
		
		// Returning true lets this frame draw normally.
		return true;
	}
}
