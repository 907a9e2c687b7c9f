/*
 * On touch, keeps parent views from intercepting the gesture and focuses editText1 in the
 * selectGrid child after the last interest.
 */
package com.dalvavel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class FocusLastEditTextTouchListener implements View.OnTouchListener {
    final ActivityPersonal activity;

    FocusLastEditTextTouchListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        arg0.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            // Index interests.size() is the child after the interest entries; if it is missing,
            // the catch absorbs the failure.
            EditText et = (EditText) activity.selectGrid.getChildAt(activity.interests.size()).findViewById(R.id.editText1);
            et.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
