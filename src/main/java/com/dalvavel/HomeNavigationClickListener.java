/*
 * Returns to ActivityHome with FLAG_ACTIVITY_CLEAR_TOP, so if a home instance is already in the
 * task, the activities above it are cleared. It then finishes the influencers screen itself.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class HomeNavigationClickListener implements View.OnClickListener {
    final ActivityInfluencers owner;

    HomeNavigationClickListener(ActivityInfluencers owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intentProfile = new Intent(owner,
                ActivityHome.class);
        intentProfile.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivity(intentProfile);
        owner.finish();
    }
}
