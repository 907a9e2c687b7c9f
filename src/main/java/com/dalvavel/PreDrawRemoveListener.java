/*
 * Detaches itself from bioText's observer on its first pre-draw and returns true, so that draw
 * proceeds and the listener never runs again.
 */
package com.dalvavel;

import android.view.ViewTreeObserver;

class PreDrawRemoveListener implements ViewTreeObserver.OnPreDrawListener {

	final ActivityMyProfile activity;

	PreDrawRemoveListener(ActivityMyProfile activity){
		this.activity = activity;
	}


	@Override
	public boolean onPreDraw() {
		// Remove this listener.
		activity.bioText.getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}
}
