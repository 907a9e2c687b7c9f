/*
 * Opens a media picker dialog on the post screen, with no title and a transparent window. Its four
 * buttons are library, photo, video and cancel, and each gets its own listener. Each listener
 * holds this object and the dialog, so it can reach the activity through wall and dismiss the
 * dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

class ProfilePictureDialogListener implements View.OnClickListener {
    final ActivityPostOnWall wall;

    ProfilePictureDialogListener(ActivityPostOnWall activity) {
        wall = activity;
    }

	@Override
	public void onClick(View v) {

		final Dialog dialog = new Dialog(wall);
		// The title feature has to be requested before setContentView. The transparent background
		// leaves only the layout's own drawing visible.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
				.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_profile_picture);

		Button buttonFromLibrary     = (Button) dialog.findViewById(R.id.buttonFromLibrary);
		Button buttonTakePhoto       = (Button) dialog.findViewById(R.id.buttonTakePhoto);
        Button buttonTakeVideo       = (Button) dialog.findViewById(R.id.buttonTakeVideo);
		Button buttonCancel          = (Button) dialog.findViewById(R.id.buttonCancel);

		buttonTakePhoto.setOnClickListener(new TakePhotoListener(ProfilePictureDialogListener.this, dialog));
        buttonTakeVideo.setOnClickListener(new TakeVideoListener(ProfilePictureDialogListener.this, dialog));
		buttonFromLibrary.setOnClickListener(new PickFromLibraryListener(ProfilePictureDialogListener.this, dialog));
		buttonCancel.setOnClickListener(new DialogDismissListener(ProfilePictureDialogListener.this, dialog));
		dialog.show();
	}
}
