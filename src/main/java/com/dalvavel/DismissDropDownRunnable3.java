/*
 * Closes the given AutoCompleteTextView's suggestion list when run; JobTitleSearchWatcher posts it
 * to that view whenever it starts no search.
 */
package com.dalvavel;

import android.widget.AutoCompleteTextView;

class DismissDropDownRunnable3 implements Runnable 
{
	
	DismissDropDownRunnable3(JobTitleSearchWatcher owner,
			AutoCompleteTextView view) {
		this.owner = owner;
		this.view = view;
	}

	final JobTitleSearchWatcher owner;
	private final AutoCompleteTextView view;

	@Override
		public void run() 
		{
			view.dismissDropDown();
		
		}
	
}
