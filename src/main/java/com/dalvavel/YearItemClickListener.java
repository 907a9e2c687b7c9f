/*
 * Handles a tap in the year list: it stores the chosen entry of yearOptions in birthdate, shows it
 * decoded in collegeGradText and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import module.common.config.LinkUtils;

class YearItemClickListener implements AdapterView.OnItemClickListener {
				final YearPickerClickListener parent;
				private final Dialog dialog;

				YearItemClickListener(YearPickerClickListener parent, Dialog dialog) {
					this.parent = parent;
					this.dialog = dialog;
				}

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Indexes yearOptions directly; no header or footer is added to this list, so
					// positions match.
					this.parent.activity.birthdate = this.parent.activity.yearOptions.get(position);
					this.parent.activity.collegeGradText.setText(LinkUtils.fromHtml(LinkUtils.decodeSpecialChars(this.parent.activity.birthdate)));
					dialog.dismiss();
				}
			}
