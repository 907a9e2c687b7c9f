/*
 * Closes the job-title suggestion dropdown; SearchTextWatcher3 posts it whenever no search is
 * started.
 */
package com.dalvavel;

class DismissDropDownRunnable4 implements Runnable {
	final SearchTextWatcher3 owner;
	
	DismissDropDownRunnable4(SearchTextWatcher3 owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.jobTitleEdit.dismissDropDown();
	}
}
