/*
 * Handles a tap on a row of the college dialog. It stores the chosen school's id and shown name on
 * the activity that opened the dialog, then closes that dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.category.SchoolItem;
import module.common.config.LinkUtils;

class CollegeItemClickListener implements AdapterView.OnItemClickListener {
		final CollegeDialogClickListener parentListener;
		CollegeItemClickListener(CollegeDialogClickListener parentListener, Dialog dialog) {
			this.parentListener = parentListener;
			this.dialog = dialog;
		}

		private final Dialog dialog;
		@Override
		public void onItemClick(AdapterView<?> parent, View v,
				int position, long id) {
			// The cast assumes every tappable row holds a SchoolItem. The non-selectable footer is
			// not delivered here.
			final SchoolItem selectedTitle = (SchoolItem) parent
					.getItemAtPosition(position);
			parentListener.activity.collegeId = selectedTitle.id;
			// The name is first decoded for special characters, then converted from HTML to styled
			// text before it is shown.
			parentListener.activity.collegeEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(selectedTitle.name)));			
			dialog.dismiss();

		}
	}
