/*
 * Opens a dialog without a title and with a transparent background for choosing the post's media
 * source. It wires four buttons: camera photo, video pick, library pick and cancel. Each button
 * listener gets this listener, to reach the group-wall activity, and the dialog, so it can close
 * it after acting.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

class PhotoPickerClickListener implements View.OnClickListener {
	final ActivityPostOnGroupWall activity;
	
	PhotoPickerClickListener(ActivityPostOnGroupWall activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		//choose a source for the attached media
		Dialog dialog = new Dialog(activity);
		// This must come before setContentView, or the window rejects the feature request.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ColorDrawable cd = new ColorDrawable(0x000000);
		dialog.getWindow().setBackgroundDrawable(cd);
		dialog.setContentView(R.layout.dialog_profile_picture);
		
		Button selectFromGallery = (Button)dialog.findViewById(R.id.buttonFromLibrary);
		Button takePhoto = (Button)dialog.findViewById(R.id.buttonTakePhoto);
		Button takeVideo = (Button)dialog.findViewById(R.id.buttonTakeVideo);
		Button btn_cancel = (Button)dialog.findViewById(R.id.buttonCancel);
		
		takePhoto.setOnClickListener(new TakePhotoClickListener(this, dialog));
		takeVideo.setOnClickListener(new PickVideoClickListener(this, dialog));
		
		selectFromGallery.setOnClickListener(new PickFromLibraryClickListener(this, dialog));
		btn_cancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
		
		dialog.show();
	}
}
