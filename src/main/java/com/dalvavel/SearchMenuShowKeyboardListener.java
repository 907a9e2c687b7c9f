/*
 * When its callback runs, asks the input method service to show the soft keyboard for the search
 * box.
 */
package com.dalvavel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class SearchMenuShowKeyboardListener implements SlidingMenu.c {
	final SearchCategoryActivity activity;
	SearchMenuShowKeyboardListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	@Override
	public void a() {
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(
        		Context.INPUT_METHOD_SERVICE); 
    	// 1 is the value of InputMethodManager.SHOW_IMPLICIT, so the system may choose not to show
    	// the keyboard.
    	keyboard.showSoftInput(activity.searchEdit4, 1); 
	}

}
