/*
 * Starts a "follow" FollowTask for the tapped row, targeting the row's user id at its bound
 * position.
 */
package module.influencer;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
        private final InfluencerAdapter2 adapter;
        private final FollowerItem followerItem;
        private final int position;

        FollowClickListener(InfluencerAdapter2 adapter, FollowerItem followerItem, int position) {
            this.adapter = adapter;
            this.followerItem = followerItem;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // On success the task sets followStatus "1" on whatever item sits at this position
            // when the request completes.
            adapter.new FollowTask(adapter.context, adapter.progressBar, adapter.currentUserId, adapter.userType, followerItem.userId, position, "follow").execute();
        }
    }
