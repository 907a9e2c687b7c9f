/*
 * Scrolls the professional screen's selected grid to the last position of the activity's adapter.
 * SuggestionItemClickListener posts it after changing that adapter.
 */
package com.dalvavel;

class ScrollToLastAfterSelectRunnable implements Runnable {
    final SuggestionItemClickListener parent;

    ScrollToLastAfterSelectRunnable(SuggestionItemClickListener suggestionItemClickListener) {
        parent = suggestionItemClickListener;
    }

	@Override
	public void run() {
		parent.activity.selectGrid.setSelection(parent.activity.adapter.getCount() - 1);
	}
}
