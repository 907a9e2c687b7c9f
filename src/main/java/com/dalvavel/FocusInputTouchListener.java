/*
 * On any touch, moves focus to the text input row of the selected-entries grid. When the touch
 * ends, it toggles the soft keyboard.
 */
package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusInputTouchListener implements View.OnTouchListener {
			FocusInputTouchListener(ActivityPersonalInfo activity) {
				this.activity = activity;
			}

			final ActivityPersonalInfo activity;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops parent views, such as the scroll view, from taking over this touch
				// gesture.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				try {
					// the input row sits right after the selected entries
					View lastView = (View) activity.selectGrid.getChildAt(activity.pastJobs.size());
				        // If no child exists at that index, getChildAt returns null and the lookup
				        // throws. The catch below prints the error and lets the touch go on.
				        EditText textView = (EditText) lastView.findViewById(R.id.editText1);
				        textView.requestFocus();
				        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				        if (event.getAction() == MotionEvent.ACTION_UP) {
				            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
				        }
				} catch(Exception e) {
					e.printStackTrace();
				}
			    
				// Returning false leaves the touch for the view's own handling.
				return false;
			}

	}
