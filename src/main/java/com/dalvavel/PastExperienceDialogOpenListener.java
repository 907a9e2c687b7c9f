/*
 * Shows a dialog that lists profileData.pastExperiences through a PastExperienceAdapter, with a
 * close button wired to PastExperienceDialogCloseListener2. The list is read from the profile at
 * click time.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import module.profile2.PastExperienceAdapter;

class PastExperienceDialogOpenListener implements View.OnClickListener {
	
	final ActivityOtherProfile activity;

	PastExperienceDialogOpenListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setContentView(R.layout.dialog_past_experience);

		dialog.show();

		ImageButton btn_close = (ImageButton) dialog
				.findViewById(R.id.imgbtn_close);

		ListView lv_exp = (ListView) dialog
				.findViewById(R.id.listView_exp);

		// A null or empty pastExperiences leaves the ListView with no adapter, so the dialog still
		// opens and simply shows no rows.
		if (activity.profileData.pastExperiences != null
				&& activity.profileData.pastExperiences.size() > 0) {
			PastExperienceAdapter ad = new PastExperienceAdapter(
					activity, activity.profileData.pastExperiences);
			lv_exp.setAdapter(ad);
		}
		btn_close
				.setOnClickListener(new PastExperienceDialogCloseListener2(this, dialog));
	}

}
