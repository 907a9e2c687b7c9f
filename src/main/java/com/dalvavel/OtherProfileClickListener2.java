/*
 * Opens ActivityOtherProfile from the professional screen with fixed extras, id "29205" and
 * usertype "j", whichever view was clicked.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OtherProfileClickListener2 implements View.OnClickListener {
    final ActivityProfessional activity;

    OtherProfileClickListener2(ActivityProfessional activityProfessional) {
        activity = activityProfessional;
    }

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, ActivityOtherProfile.class);
		i.putExtra("id", "29205");
		i.putExtra("usertype", "j");
		activity.startActivity(i);
	}
}
