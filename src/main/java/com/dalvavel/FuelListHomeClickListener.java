/*
 * Goes back to ActivityHome from the fuel list. Flag 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP,
 * so an existing home screen is reused and the activities above it are cleared; the fuel list then
 * finishes itself.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class FuelListHomeClickListener implements View.OnClickListener {

    final FuelListActivity activity;

    FuelListHomeClickListener(FuelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, com.dalvavel.ActivityHome.class);
        intent.setFlags(0x4000000);
        activity.startActivity(intent);
        activity.finish();
    }
}
