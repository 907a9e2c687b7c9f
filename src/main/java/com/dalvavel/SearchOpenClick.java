/*
 * Switches ActivityContact back to the contact tab and loads the first page of contacts with an
 * empty search. Nothing happens when contactLayout's visibility is already 0. Otherwise the
 * influencer task is cancelled, the tabs are recoloured and paging state is reset.
 */
package com.dalvavel;

import android.view.View;

import module.common.task.BackgroundTask;
import module.common.config.LinkUtils;

class SearchOpenClick implements View.OnClickListener {
    final ActivityContact activity;

    SearchOpenClick(ActivityContact activityContact) {
        this.activity = activityContact;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.contactLayout.getVisibility() != 0) {
            // This is set before searchEdit2 is cleared, so ContactSearchWatcher does not start
            // its own contact load for the clearing edit.
            this.activity.isBusy = true;
            // filterRegion is emptied and then passed URL-encoded as the search text, so this
            // first page has no text filter.
            this.activity.filterRegion = "";
            if (this.activity.influencerTask != null && (this.activity.influencerTask.getStatus() == BackgroundTask.TaskStatus.RUNNING || this.activity.influencerTask.getStatus() == BackgroundTask.TaskStatus.PENDING || this.activity.influencerTask.getStatus() == BackgroundTask.TaskStatus.FINISHED)) {
                this.activity.influencerTask.cancel(true);
            }
            this.activity.notFoundLayout.setVisibility(8);
            this.activity.searchEdit2.setText("");
            this.activity.searchEdit2.setHint("Search Contacts");
            this.activity.contactTabText.setTextColor(this.activity.getResources().getColor(R.color.blue));
            this.activity.dividerView.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            this.activity.influencerTabText.setTextColor(this.activity.getResources().getColor(R.color.black));
            this.activity.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.activity.contactLayout.setVisibility(View.VISIBLE);
            this.activity.influencerLayout.setVisibility(View.GONE);
            // This is the same reset as on every new search: offset 0, hasMore 1, loadState 0. It
            // lets ContactScrollListener page from 25 onward.
            this.activity.offset = 0;
            this.activity.hasMore = 1;
            this.activity.loadState = 0;
            // A non-empty contactId is sent in place of userId, and the return keeps the userId
            // load below from also running.
            if (this.activity.contactId != null && this.activity.contactId.length() > 0) {
                this.activity.contactTask = this.activity.new ContactLoadTask(this.activity, this.activity.contactId, this.activity.filterType, this.activity.filterValue, LinkUtils.encodeUrlParam(this.activity.filterRegion), this.activity.filterGender, this.activity.filterAge, this.activity.filterCity, this.activity.stickyList, this.activity.offset);
                this.activity.contactTask.execute(new String[0]);
                return;
            }
            this.activity.contactTask = this.activity.new ContactLoadTask(this.activity, this.activity.userId, this.activity.filterType, this.activity.filterValue, LinkUtils.encodeUrlParam(this.activity.filterRegion), this.activity.filterGender, this.activity.filterAge, this.activity.filterCity, this.activity.stickyList, this.activity.offset);
            this.activity.contactTask.execute(new String[0]);
        }
    }
}
