package com.dalvavel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener implements View.OnClickListener {
	final PhotoPickerClickListener owner;
	private final Dialog dialog;
	
	TakePhotoClickListener(PhotoPickerClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// If ActivityNotFoundException escapes capturePhoto, the user sees a toast and the dialog
		// closes, but the existing preview stays.
		try {									
			//invoke the camera
			owner.activity.capturePhoto();
			dialog.dismiss();
			
			//dissappear the preview if it was ever
			//visible
			owner.activity.previewLayout.setVisibility(View.GONE);
			owner.activity.selectPhotoView.setImageDrawable(null);
		}
		catch(ActivityNotFoundException anfe) {
			Toast.makeText(owner.activity, "Opps!, Your device doesn't support capturing images!",
							Toast.LENGTH_SHORT).show();
			
			dialog.dismiss();
		}
	}
}
