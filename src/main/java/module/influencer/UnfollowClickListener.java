/*
 * Starts an "unfollow" FollowTask for the tapped row, which on success removes that row's item
 * from the adapter's list and shows the empty view once none remain.
 */
package module.influencer;

import android.view.View;

class UnfollowClickListener implements View.OnClickListener {
    private final InfluencerAdapter2 adapter;
    private final FollowerItem followerItem;
    private final int position;

    UnfollowClickListener(InfluencerAdapter2 adapter, FollowerItem followerItem, int position) {
        this.adapter = adapter;
        this.followerItem = followerItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.new FollowTask(adapter.context, adapter.progressBar, adapter.currentUserId, adapter.userType, followerItem.userId, position, "unfollow").execute();
    }
}
