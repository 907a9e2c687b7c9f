/*
 * A Runnable that closes the dropdown of the given auto-complete field, so it can be posted to run
 * on that view.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

class DismissAutoCompleteRunnable implements Runnable {
	final AutoCompleteTextWatcher owner;
	private final AutoCompleteTextView view;
	
	DismissAutoCompleteRunnable(AutoCompleteTextWatcher owner, AutoCompleteTextView view) {
		this.owner = owner;
		this.view = view;
	}
	
	@Override
	public void run() {
		view.dismissDropDown();
	}
}
