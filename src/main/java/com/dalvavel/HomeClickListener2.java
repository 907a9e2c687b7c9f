/*
 * Returns to the home screen. CLEAR_TOP closes activities above an existing home instance, and the
 * notification screen also finishes itself.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class HomeClickListener2 implements View.OnClickListener {
    
    final ActivityEmailNotification activity;

    HomeClickListener2(ActivityEmailNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityHome.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
