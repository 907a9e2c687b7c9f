/*
 * SlidingMenu.c callback whose a() asks the activity's InputMethodManager to show the soft
 * keyboard for searchEdit, with flag value 1.
 */
package com.dalvavel;

import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class ShowKeyboardOnMenuOpen implements SlidingMenu.c {
    final ActivityBase activity;

    ShowKeyboardOnMenuOpen(ActivityBase activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void a() {
        ((InputMethodManager) this.activity.getSystemService("input_method")).showSoftInput(this.activity.searchEdit, 1);
    }
}
