/*
 * Touch handler on the professional screen that stops the parent from intercepting touches and
 * focuses the interest text field. It shows the soft keyboard when the touch ends.
 */
package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class InterestEditTouchListener implements View.OnTouchListener {
    final ActivityProfessional activity;

    InterestEditTouchListener(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);

		try {
			// The field sits in the child at index items.size(), just past the selected items; if
			// that child is missing the lookup throws and the catch below takes it.
			EditText et = (EditText) activity.selectGrid
					.getChildAt(activity.items.size())
					.findViewById(R.id.editText1);
			et.requestFocus();

			InputMethodManager imgr = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				imgr.toggleSoftInput(2, 1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
