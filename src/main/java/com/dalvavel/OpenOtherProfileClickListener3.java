/*
 * Opens ActivityOtherProfile with a fixed id string and user type "j" written in the code, not
 * taken from any field of the pursuits screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenOtherProfileClickListener3 implements View.OnClickListener {
    final ActivityAthletePursuits activity;

    OpenOtherProfileClickListener3(final ActivityAthletePursuits activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final Intent i = new Intent(activity, ActivityOtherProfile.class);
        i.putExtra("id", "29205");
        i.putExtra("usertype", "j");
        activity.startActivity(i);
    }
}
