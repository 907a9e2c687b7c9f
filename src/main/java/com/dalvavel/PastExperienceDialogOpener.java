/*
 * On click, shows a title-less dialog with a transparent background that lists
 * profileDetails.pastExperiences through a PastExperienceAdapter, and wires the close button to
 * dismiss it.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;

import module.profile2.PastExperienceAdapter;

class PastExperienceDialogOpener implements View.OnClickListener {		
	final ActivityMyProfile activity;	
	PastExperienceDialogOpener(ActivityMyProfile activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View arg0) {
		final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_past_experience);
        dialog.show();
        		
		// Close button.
		ImageButton imageButtonClose = (ImageButton) dialog.findViewById(R.id.imgbtn_close);
		
		// List view.
		ListView experiences = (ListView) dialog.findViewById(R.id.listView_exp);
		
		// A null or empty list leaves the ListView without an adapter, so the dialog still opens,
		// just empty.
		if (activity.profileDetails.pastExperiences != null && activity.profileDetails.pastExperiences.size() > 0){
			experiences.setAdapter(new PastExperienceAdapter(activity, activity.profileDetails.pastExperiences));
		}		

		// Each opened dialog is handed to its own close listener, so the button dismisses exactly
		// that instance.
		imageButtonClose.setOnClickListener(new PastExperienceDialogCloseListener(this,dialog));
	}
}
