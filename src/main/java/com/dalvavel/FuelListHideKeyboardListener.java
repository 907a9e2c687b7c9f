package com.dalvavel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Opening the side menu over the news list hides the keyboard of its search field.
 */
class FuelListHideKeyboardListener implements SlidingMenu.c {
    final FuelListActivity activity;

    FuelListHideKeyboardListener(FuelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
    }
}
