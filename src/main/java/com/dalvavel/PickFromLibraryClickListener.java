package com.dalvavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Picks a picture from the device library for the picture dialog of the group post screen, of
 * the onboarding profile screen or of the edit-profile screen. The picked picture is cropped into the screen's temporary file
 * (and also handed back as "data"), which each screen's onActivityResult reads under request
 * code 100.
 */
class PickFromLibraryClickListener implements View.OnClickListener {
	private final Activity activity;
	private final File target;
	private final int requestCode;
	private final Dialog dialog;
	private final PhotoPickerClickListener groupPostPicker;

	PickFromLibraryClickListener(PhotoPickerClickListener owner, Dialog dialog) {
		this.activity = owner.activity;
		this.target = owner.activity.createTempFile();
		this.requestCode = ActivityPostOnGroupWall.requestCodeTempPhoto;
		this.dialog = dialog;
		this.groupPostPicker = owner;
	}

	PickFromLibraryClickListener(PhotoPickerClickListener2 owner, Dialog dialog) {
		this.activity = owner.activity;
		this.target = owner.activity.createTempImageFile();
		this.requestCode = ActivityCurrentAthelete.REQUEST_PICK_IMAGE;
		this.dialog = dialog;
		this.groupPostPicker = null;
	}

	PickFromLibraryClickListener(ProfilePictureClickListener owner, Dialog dialog) {
		this.activity = owner.activity;
		this.target = owner.activity.createTempImageFile();
		this.requestCode = ActivityEditProfile.galleryRequestCode;
		this.dialog = dialog;
		this.groupPostPicker = null;
	}

	/**
	 * Starts the library pick, cropped into target (when there is one) and also handed back as
	 * "data", for the activity's onActivityResult under requestCode.
	 */
	static void pick(Activity activity, File target, int requestCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("return-data", true);
		if (target != null) {
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(target));
		}
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v) {
		pick(activity, target, requestCode);
		dialog.dismiss();
		// On the group post screen the old preview goes away, as with the other picker buttons.
		if (groupPostPicker != null) {
			groupPostPicker.activity.previewLayout.setVisibility(View.GONE);
			groupPostPicker.activity.selectPhotoView.setImageDrawable(null);
		}
	}
}
