/*
 * Handles a tap in the school list: it stores the chosen school's id in athleteName, shows its
 * decoded name and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import module.category.SchoolItem;
import module.common.config.LinkUtils;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {
			final SchoolPickerClickListener parent;
			private final Dialog dialog;

			SchoolItemClickListener(SchoolPickerClickListener parent, Dialog dialog) {
				this.parent = parent;
				this.dialog = dialog;
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition takes the list's footer into account, and that footer was
				// added as non-selectable, so taps reach only school rows.
				SchoolItem selected = (SchoolItem) parent.getItemAtPosition(position);
				this.parent.activity.athleteName = selected.id;
				this.parent.activity.schoolText.setText(LinkUtils.fromHtml(LinkUtils.decodeSpecialChars(selected.name)));
				dialog.dismiss();
			}
		}
