/*
 * On click, starts ActivityInfluencers from the home activity with a plain intent carrying no
 * extras, the same way InfluencersNavListener does.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class InfluencersButtonListener implements View.OnClickListener {
	final ActivityHome activity;

	InfluencersButtonListener(ActivityHome activity) {
		this.activity = activity;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(activity, ActivityInfluencers.class);
		activity.startActivity(intent);
	}
}
