package com.dalvavel;

import android.view.View;

/**
 * The "Tap to Follow ... influencers" bar: follows the whole chosen category. Clicks do nothing
 * until the categories have loaded.
 */
class FollowAllClickListener implements View.OnClickListener {
    final ActivityInfluencers owner;

    FollowAllClickListener(ActivityInfluencers owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.categoryLoaded) {
            owner.new FollowAllTask(owner.categoryId).executeTask(new String[0]);
        }
    }
}
