/*
 * When its callback runs, hides the soft keyboard attached to the search box's window.
 */
package com.dalvavel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class SearchMenuHideKeyboardListener implements SlidingMenu.d {
	final SearchCategoryActivity activity;
	SearchMenuHideKeyboardListener(SearchCategoryActivity searchCategoryActivity) {
		activity = searchCategoryActivity;
	}

	@Override
	public void a() {
		// Flag 0 passes no hide flags, so the keyboard is hidden however it was opened.
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(activity.searchEdit4.getWindowToken(), 0);
	}

}
