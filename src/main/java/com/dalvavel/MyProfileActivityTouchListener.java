package com.dalvavel;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the scroll view from taking over a touch that starts on the activities text.
 */
class MyProfileActivityTouchListener implements View.OnTouchListener {
	final ActivityMyProfile.ProfileLoadTask section;

	MyProfileActivityTouchListener(ActivityMyProfile.ProfileLoadTask section) {
		this.section = section;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		view.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
