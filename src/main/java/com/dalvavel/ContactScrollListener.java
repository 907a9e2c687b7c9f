/*
 * Requests the next page of contacts when the sticky contact list is scrolled near its end,
 * reusing the activity's current filters.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class ContactScrollListener implements AbsListView.OnScrollListener {
    final ActivityContact activity;

    ContactScrollListener(ActivityContact activityContact) {
        this.activity = activityContact;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        int count = this.activity.stickyList.getCount();
        // loadState 0 and hasMore 1 are the same gates that ContactSearchWatcher and
        // SearchOpenClick reset when a new search starts. The last visible position must also be
        // within 8 of the row count.
        if (this.activity.loadState == 0 && this.activity.hasMore == 1 && this.activity.stickyList.getLastVisiblePosition() >= count - 8) {
            // Pages advance by 25 rows: the first load uses offset 0, then 25, 50 and so on.
            this.activity.offset += 25;
            // contactId, when set, is passed instead of userId. The next page keeps the text in the
            // search field, which typing searches without setting filterRegion.
            if (this.activity.contactId != null && this.activity.contactId.length() > 0) {
                // The search text is URL-encoded with LinkUtils.encodeUrlParam before it goes to
                // the task, as in the other contact loads.
                this.activity.contactTask = this.activity.new ContactLoadTask(this.activity, this.activity.contactId, this.activity.filterType, this.activity.filterValue, LinkUtils.encodeUrlParam(this.activity.searchEdit2.getText().toString()), this.activity.filterGender, this.activity.filterAge, this.activity.filterCity, this.activity.stickyList, this.activity.offset);
                this.activity.contactTask.execute(new String[0]);
            } else {
                this.activity.contactTask = this.activity.new ContactLoadTask(this.activity, this.activity.userId, this.activity.filterType, this.activity.filterValue, LinkUtils.encodeUrlParam(this.activity.searchEdit2.getText().toString()), this.activity.filterGender, this.activity.filterAge, this.activity.filterCity, this.activity.stickyList, this.activity.offset);
                this.activity.contactTask.execute(new String[0]);
            }
        }
    }
}
