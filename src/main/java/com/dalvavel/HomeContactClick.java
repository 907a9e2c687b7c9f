/*
 * Starts ActivityHome from ActivityContact with the same fixed flag value that GoHomeOnClick uses,
 * then finishes ActivityContact, whichever view was clicked.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class HomeContactClick implements View.OnClickListener {
    final ActivityContact activity;

    HomeContactClick(ActivityContact activityContact) {
        this.activity = activityContact;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivityHome.class);
        intent.setFlags(67108864);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
