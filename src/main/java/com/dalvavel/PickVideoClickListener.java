/*
 * Opens the system picker for videos in external storage, with the result returned under the
 * activity's requestCodeVideo. It then closes the source dialog and clears any photo preview.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickVideoClickListener implements View.OnClickListener {
	final PhotoPickerClickListener owner;
	private final Dialog dialog;
	
	PickVideoClickListener(PhotoPickerClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		Intent videoPickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		videoPickIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
		owner.activity.startActivityForResult(videoPickIntent, owner.activity.requestCodeVideo);
		dialog.dismiss();
								
		//dissapear the preview if it was ever
		//visible
		owner.activity.previewLayout.setVisibility(View.GONE);
		owner.activity.selectPhotoView.setImageDrawable(null);
	}
}
