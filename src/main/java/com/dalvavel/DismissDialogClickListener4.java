/*
 * Closes the photo-source dialog without choosing a source; the owner reference is kept but not
 * used by the click.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener4 implements View.OnClickListener {
			final PhotoPickerClickListener2 owner;
			private final Dialog dialog;

			DismissDialogClickListener4(PhotoPickerClickListener2 owner, Dialog dialog) {
				this.owner = owner;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}
