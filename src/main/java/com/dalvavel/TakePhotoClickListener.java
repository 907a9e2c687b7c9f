/*
 * Camera button handler shared by two dialogs; the constructor that ran decides the path. Built
 * from ProfilePictureClickListener, it launches the image-capture intent under cameraRequestCode,
 * shows a toast if no activity handles it, and then closes the dialog. Built from
 * PhotoPickerClickListener, it calls the group-wall activity's capturePhoto, closes the dialog and
 * clears the preview; if ActivityNotFoundException is thrown, it shows a toast and closes the
 * dialog instead.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener implements View.OnClickListener {
	final PhotoPickerClickListener owner;
	final ProfilePictureClickListener pictureOwner;
	private final Dialog dialog;
	
	TakePhotoClickListener(PhotoPickerClickListener owner, Dialog dialog) {
		this.owner = owner;
		// Exactly one of owner and pictureOwner is non-null; onClick branches on pictureOwner.
		this.pictureOwner = null;
		this.dialog = dialog;
	}

	TakePhotoClickListener(ProfilePictureClickListener owner, Dialog dialog) {
		this.owner = null;
		this.pictureOwner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (pictureOwner != null) {
			// The edit-profile screen reads the camera's picture from the result's "data" extra.
			try {
				pictureOwner.activity.startActivityForResult(
						new Intent(MediaStore.ACTION_IMAGE_CAPTURE), pictureOwner.activity.cameraRequestCode);
			} catch (ActivityNotFoundException anfe) {
				Toast.makeText(pictureOwner.activity, "Opps!, Your device doesn't support capturing images!",
						Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
			// Returning here keeps the group-wall path, whose owner is null in this case, from
			// running.
			return;
		}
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
