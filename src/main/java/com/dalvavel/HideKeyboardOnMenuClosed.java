/*
 * SlidingMenu.d callback whose a() hides the soft keyboard using searchEdit's window token. It
 * gets the InputMethodManager from the activity's input_method system service.
 */
package com.dalvavel;

import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class HideKeyboardOnMenuClosed implements SlidingMenu.d {
    final ActivityBase activity;

    HideKeyboardOnMenuClosed(ActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void a() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.activity.searchEdit.getWindowToken(), 0);
    }
}
