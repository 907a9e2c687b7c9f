package com.dalvavel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Closing the side menu gives the keyboard back to the news list's search field.
 */
class FuelListShowKeyboardListener implements SlidingMenu.d {
    final FuelListActivity activity;

    FuelListShowKeyboardListener(FuelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }
}
