/*
 * Shows the soft keyboard for the message screen's search field when its callback runs.
 * SHOW_IMPLICIT marks the request as not made directly by the user.
 */
package com.dalvavel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class ShowKeyboardListener implements SlidingMenu.c {

    final ActivityMessage activity;

    ShowKeyboardListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.searchEdit, InputMethodManager.SHOW_IMPLICIT);

    }
}
