/*
 * Leaves the message screen for home by starting ActivityHome with FLAG_ACTIVITY_CLEAR_TOP, which
 * removes activities above a running home instance, and then finishes itself.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class HomeReturnClickListener implements View.OnClickListener {

    final ActivityMessage activity;

    HomeReturnClickListener(ActivityMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent(activity, ActivityHome.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
