/*
 * Runs the delayed company search that SearchTextWatcher5 schedules. It resets pageSize to 0 and
 * starts a CompanyLoadTask with the text captured when the runnable was posted.
 */
package com.dalvavel;

class SearchDelayedRunnable2 implements Runnable {
    final SearchTextWatcher5 parent;
    private final String query;

    SearchDelayedRunnable2(SearchTextWatcher5 searchTextWatcher5, String query) {
        this.parent = searchTextWatcher5;
        this.query = query;
    }

    @Override
    public void run() {
        this.parent.activity.pageSize = 0;
        // kept for the next pages, which the scroll listener loads with filterText
        this.parent.activity.filterText = this.query;
        // Every edit posts its own runnable, so typing "a" then "ab" within 1200 ms starts two
        // loads, in that order.
        this.parent.activity.loadTask = this.parent.activity.new CompanyLoadTask(this.parent.activity, this.parent.activity.accountId, this.parent.activity.profileId, this.parent.activity.pageSize, this.query);
        this.parent.activity.loadTask.execute(new String[0]);
    }
}
