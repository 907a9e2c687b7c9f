/*
 * Loads the next page of influencers or followers when influencerList is scrolled near its end.
 */
package com.dalvavel;

import android.widget.AbsListView;

class FollowersScrollListener2 implements AbsListView.OnScrollListener {
    final ActivityContact activity;

    FollowersScrollListener2(ActivityContact activityContact) {
        this.activity = activityContact;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        int count = this.activity.influencerList.getCount();
        // Shares loadState, hasMore and offset with the contact list. Here offset grows by 10,
        // giving 0, 10, 20, and the raw searchEdit2 text is passed without encoding.
        if (this.activity.loadState == 0 && this.activity.hasMore == 1 && this.activity.influencerList.getLastVisiblePosition() >= count - 8) {
            this.activity.offset += 10;
            this.activity.influencerTask = this.activity.new InfluencerLoadTask(this.activity.userId, this.activity.accountKey, this.activity.offset, this.activity.followFlag, this.activity.searchEdit2.getText().toString());
            this.activity.influencerTask.execute(new String[0]);
        }
    }
}
