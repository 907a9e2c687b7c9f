/*
 * Hides the soft keyboard when its callback runs. The search field's window token identifies the
 * window, and flag 0 asks for the keyboard to be hidden with no conditions.
 */
package com.dalvavel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class HideKeyboardListener implements SlidingMenu.d {

    final ActivityMessage activity;

    HideKeyboardListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
    }
}
