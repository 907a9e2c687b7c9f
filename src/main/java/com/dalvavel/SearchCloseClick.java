/*
 * Switches ActivityContact from the contact tab to the influencer tab and starts the first
 * influencer load. Nothing happens when influencerLayout's visibility is already 0. Paging state
 * shared with the contact list is reset, so FollowersScrollListener2 pages the new list from
 * offset 0.
 */
package com.dalvavel;

import android.view.View;

import module.common.task.BackgroundTask;
import module.influencer.InfluencerAdapter;

class SearchCloseClick implements View.OnClickListener {
    final ActivityContact activity;

    SearchCloseClick(ActivityContact activityContact) {
        this.activity = activityContact;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.influencerLayout.getVisibility() != 0) {
            // filterRegion is emptied here, as SearchOpenClick does for the other tab.
            this.activity.filterRegion = "";
            // followFlag "1" selects module.influencer.InfluencerAdapter and the "Followers" label.
            // Anything else, including null, selects ActivityContact.InfluencerAdapter.
            if (this.activity.followFlag == null || this.activity.followFlag.length() <= 0 || !this.activity.followFlag.equalsIgnoreCase("1")) {
                // A fresh adapter over influencerItems is built on each switch and attached to
                // influencerList before any data loads.
                this.activity.influencerAdapter = this.activity.new InfluencerAdapter(this.activity, this.activity.influencerItems, this.activity.progressBar, this.activity.userId, this.activity.accountKey, this.activity.notFoundLayout, this.activity.notFoundText, true);
                this.activity.influencerList.setAdapter(this.activity.influencerAdapter);
            } else {
                this.activity.followingAdapter = new InfluencerAdapter(this.activity, this.activity.influencerItems, this.activity.userId, this.activity.accountKey, true);
                this.activity.influencerList.setAdapter(this.activity.followingAdapter);
                this.activity.influencerTabText.setText("Followers");
            }
            // This is set before searchEdit2 is cleared, so ContactSearchWatcher skips the search
            // for that edit and resets the flag itself.
            this.activity.isBusy = true;
            // A contact task in any of the listed states is cancelled and both progress bars are
            // set to 8, so its indicators do not stay on the influencer tab.
            if (this.activity.contactTask != null && (this.activity.contactTask.getStatus() == BackgroundTask.TaskStatus.RUNNING || this.activity.contactTask.getStatus() == BackgroundTask.TaskStatus.PENDING || this.activity.contactTask.getStatus() == BackgroundTask.TaskStatus.FINISHED)) {
                this.activity.contactTask.cancel(true);
                this.activity.lastProgressBar.setVisibility(8);
                this.activity.progressBar.setVisibility(8);
            }
            this.activity.notFoundLayout.setVisibility(8);
            this.activity.contactTabText.setTextColor(this.activity.getResources().getColor(R.color.white));
            this.activity.dividerView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            this.activity.searchEdit2.setText("");
            // The hint follows the same followFlag test as the adapter choice above.
            if (this.activity.followFlag != null && this.activity.followFlag.length() > 0 && this.activity.followFlag.equalsIgnoreCase("1")) {
                this.activity.searchEdit2.setHint("Search Followers");
            } else {
                this.activity.searchEdit2.setHint("Search Influencers");
            }
            this.activity.influencerTabText.setTextColor(this.activity.getResources().getColor(R.color.blue));
            this.activity.mainLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.blue_bg));
            this.activity.contactLayout.setVisibility(View.GONE);
            this.activity.influencerLayout.setVisibility(View.VISIBLE);
            // offset 0, hasMore 1 and loadState 0 reopen the paging gates; the first page is then
            // requested with an empty query string.
            this.activity.offset = 0;
            this.activity.hasMore = 1;
            this.activity.loadState = 0;
            this.activity.influencerTask = this.activity.new InfluencerLoadTask(this.activity.userId, this.activity.accountKey, this.activity.offset, this.activity.followFlag, "");
            this.activity.influencerTask.execute(new String[0]);
        }
    }
}
