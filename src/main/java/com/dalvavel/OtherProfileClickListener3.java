/*
 * Opens another user's profile screen with a fixed id extra of "29205" and a usertype of "j",
 * whichever view is clicked.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileClickListener3 implements View.OnClickListener {
    
    final ActivityFitnessApps activity;

    OtherProfileClickListener3(ActivityFitnessApps activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent ii = new Intent(activity, ActivityOtherProfile.class);
        ii.putExtra("id", "29205");
        ii.putExtra("usertype", "j");
        activity.startActivity(ii);
    }
}
