/*
 * Launches the camera from the photo-source dialog and closes the dialog. If launchCamera throws
 * ActivityNotFoundException, it shows a short toast instead.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

class TakePhotoClickListener2 implements View.OnClickListener {
			final PhotoPickerClickListener2 owner;
			private final Dialog dialog;

			TakePhotoClickListener2(PhotoPickerClickListener2 owner, Dialog dialog) {
				this.owner = owner;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				try{
					// The dismiss call comes after the launch, so a throw skips it and the catch
					// block closes the dialog.
					owner.activity.launchCamera();
					dialog.dismiss();
				} catch (ActivityNotFoundException anfe) {
					//display an error message
					Toast toast = Toast.makeText(owner.activity, "Opps!, Your device doesn't support capturing images!", Toast.LENGTH_SHORT);
					toast.show();
					dialog.dismiss();
				}
			}
		}
