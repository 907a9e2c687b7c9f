/*
 * Closes the drop-down of the activity's jobTitleEdit. SearchTextWatcher posts it to run after the
 * current text change.
 */
package com.dalvavel;

class SearchDismissRunnable implements Runnable {

    final SearchTextWatcher owner;

    SearchDismissRunnable(SearchTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.jobTitleEdit.dismissDropDown();
    }
}
