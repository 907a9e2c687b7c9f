/*
 * Shows a profile-picture dialog offering the camera, the photo library or cancel, with the video
 * option hidden. Each button gets its own listener, and every listener is given this same dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

class PhotoPickerClickListener2 implements View.OnClickListener {
		final ActivityCurrentAthelete activity;

		PhotoPickerClickListener2(ActivityCurrentAthelete athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
			// Ends any edit of the zip field before the dialog opens.
			activity.zipEdit.clearFocus();
			// custom dialog
			final Dialog dialog;
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_profile_picture);

			final Button photoFromLibrary = (Button) dialog.findViewById(R.id.buttonFromLibrary);
			final Button addPicture = (Button) dialog.findViewById(R.id.buttonTakePhoto);
			final Button cancelButton = (Button) dialog.findViewById(R.id.buttonCancel);
			// The layout also has a video button; this screen hides it.
			Button videoButton = (Button) dialog.findViewById(R.id.buttonTakeVideo);
			videoButton.setVisibility(View.GONE);

			addPicture.setOnClickListener(new TakePhotoClickListener2(this,dialog));

			photoFromLibrary.setOnClickListener(new PickFromLibraryClickListener(this,dialog));

			cancelButton.setOnClickListener(new DismissDialogClickListener4(this,dialog));

			dialog.show();
		}
		
	}
