/*
 * On any touch, focuses the text field inside the grid cell that follows the selected bubbles on
 * the fitness apps screen. It shows the soft keyboard when the finger lifts.
 */
package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class EditTextTouchListener implements View.OnTouchListener {
    
    final ActivityFitnessApps activity;

    EditTextTouchListener(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the parent from intercepting the gesture, so this view keeps receiving the touch
        // stream.
        v.getParent().requestDisallowInterceptTouchEvent(true);

        try {
            // The cell at index selectedItems.size() is the one after the last selected item; with
            // 2 selected it is the third child. A missing cell ends in the catch below.
            View view = activity.selectGrid
                    .getChildAt(activity.selectedItems.size());
            EditText edittext = (EditText) view
                    .findViewById(R.id.editText1);
            edittext.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                inputMethodManager.toggleSoftInput(2, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false;
    }
}
