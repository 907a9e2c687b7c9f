package com.dalvavel;

import android.view.View;

class ClearAttachmentClickListener implements View.OnClickListener {
	final ActivityPostOnGroupWall activity;
	
	ClearAttachmentClickListener(ActivityPostOnGroupWall activity) {
		this.activity = activity;
	}
	
	/**
	 * After detaching, sharing stays enabled only if status text remains; with no text the button
	 * is disabled and web previews hidden.
	 */
	@Override
	public void onClick(View v) {
		//detach the preview
		activity.previewLayout.setVisibility(View.GONE);
		activity.selectPhotoView.setImageDrawable(null);
		// Empty, not null: the other listeners treat either one as no media attached.
		activity.mediaPath = "";
		
		//clear the scene of the current preview
		if(activity.statusEditText.getText().toString() != null &&
				activity.statusEditText.getText().toString().length() > 0) {
			//ensure the status on the users lips right now will be
			//properly enabled for submission
			if(activity.statusEditText.getText().toString() != null &&
					activity.statusEditText.getText().toString().length() > 0) {
				activity.shareButton.setEnabled(true);
				activity.shareButton.setTextColor(activity.getResources().getColor(R.color.blue));
			}
		}
		else {
			activity.shareButton.setEnabled(false);
			activity.shareButton.setTextColor(activity.getResources().getColor(R.color.light_black));
			
			//ensure any web previews are hidden
			activity.webTitleView.setVisibility(View.GONE);
			activity.webIconView.setVisibility(View.GONE);
			activity.webHostView.setVisibility(View.GONE);
		}
	}
}
