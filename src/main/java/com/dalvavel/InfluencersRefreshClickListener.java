/*
 * Reloads the influencers list on tap by starting a new InfluencerLoader, an inner class of
 * ActivityInfluencers, with the activity's current userId and sessionKey.
 */
package com.dalvavel;

import android.view.View;

class InfluencersRefreshClickListener implements View.OnClickListener {
    final ActivityInfluencers influencers;
 
    InfluencersRefreshClickListener(ActivityInfluencers activity) {
        this.influencers = activity;
    }
 
    @Override
    public void onClick(View v) {
        this.influencers.new InfluencerLoader(this.influencers.userId, this.influencers.sessionKey).executeLoad(new String[0]);
    }
}
