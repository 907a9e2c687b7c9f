/*
 * Loads further pages of influencers as the user scrolls; onScroll is empty and all work happens
 * in onScrollStateChanged. A page loads only when the activity reports no load running (isLoading
 * 0), more pages available (hasMorePages 1), and the last visible row within five of the end.
 */
package com.dalvavel;

import android.util.Log;
import android.widget.AbsListView;

class InfluencerScrollListener implements AbsListView.OnScrollListener {
    final ActivityInfluencers owner;

    InfluencerScrollListener(ActivityInfluencers owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int total = owner.influencerListView.getCount();

        if (owner.isLoading == 0 && owner.hasMorePages == 1) {
            Log.e("INSIDE OF THE FIRST CON.", owner.isLoading + " " + owner.hasMorePages + " " + total);

            // Load the next page once the user scrolls near the end of the list
            if (owner.influencerListView.getLastVisiblePosition() >= total - 5) {
                Log.e("INSIDE OF THE second CON.", owner.isLoading + " " + owner.hasMorePages + " " + total + " " + owner.influencerListView.getLastVisiblePosition());
                // The offset advances by 10 per page. With 20 rows and the last visible row at
                // position 15, 15 >= 20 - 5 holds, so the offset goes from 0 to 10.
                owner.pageOffset = owner.pageOffset + 10;
                // A new inner InfluencerLoadTask replaces the stored loader. isLoading and
                // hasMorePages are only read here, never changed.
                owner.influencerLoader = owner.new InfluencerLoadTask(
                        owner, owner.userId, owner.categoryId, owner.pageOffset);
                owner.influencerLoader.executeTask(new String[]{});
            }
        }

    }
}
