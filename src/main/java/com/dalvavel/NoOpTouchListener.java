/*
 * Lets every touch through by returning false, so the view's own touch handling runs as usual.
 */
package com.dalvavel;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
		final ActivityCurrentAthelete activity;

		NoOpTouchListener(ActivityCurrentAthelete athelete) {
			activity = athelete;
		}

		// does not consume the touch
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}
		
	}
