/*
 * On any touch, hides owner.chooseGrid and the soft keyboard of ActivityPersonalInfo. It returns
 * false, so the touch is not consumed and the touched view still handles it.
 */
package com.dalvavel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {

    final ActivityPersonalInfo owner;

    HideKeyboardTouchListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.chooseGrid.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = (InputMethodManager)
                owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of jobTitleEdit identifies the activity window whose keyboard is
        // hidden.
        inputMethodManager.hideSoftInputFromWindow(
                owner.jobTitleEdit.getWindowToken(), 0);
        return false;
    }
}
