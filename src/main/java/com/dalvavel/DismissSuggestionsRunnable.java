/*
 * Closes the dropdown of whichever field a SuggestionLoadTask is filling, reached through that
 * task's targetView.
 */
package com.dalvavel;

class DismissSuggestionsRunnable implements Runnable {
	final ActivityPersonalInfo_Recreational.SuggestionLoadTask owner;
	
	DismissSuggestionsRunnable(ActivityPersonalInfo_Recreational.SuggestionLoadTask task) {
		this.owner = task;
	}
	
	@Override
	public void run() {
		//hide the suggestion dropdown
		owner.targetView.dismissDropDown();
	}
}
