/*
 * Opens ActivityOtherProfile for a fixed profile: the id extra is always "29205" and usertype "j",
 * as strings, whatever is on screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenOtherProfileClickListener implements View.OnClickListener {
    final ActivityPersonal activity;

    OpenOtherProfileClickListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent profile = new Intent(activity, ActivityOtherProfile.class);
        profile.putExtra("id", "29205");
        profile.putExtra("usertype", "j");
        activity.startActivity(profile);
    }
}
