package com.dalvavel;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the scroll view from taking over a touch that starts on the activities text.
 */
class SportsTouchListener implements View.OnTouchListener {
	final ActivityOtherProfile.ProfileDetailsTask holder;

	SportsTouchListener(ActivityOtherProfile.ProfileDetailsTask holder) {
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		view.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
