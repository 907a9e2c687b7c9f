/*
 * Handles a tap in the carrier list dialog: records the chosen carrier's number on the activity,
 * shows its label and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import module.common.config.LinkUtils;

class CarrierItemClickListener3 implements AdapterView.OnItemClickListener {
				final CarrierPickerClickListener parent;
				private final Dialog dialog;

				CarrierItemClickListener3(CarrierPickerClickListener parent, Dialog dialog) {
					this.parent = parent;
					this.dialog = dialog;
				}

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// carrier values are one-based
					this.parent.activity.carrierValue = String.valueOf(position + 1);
					// The label is the option at the same position, with special characters
					// decoded and HTML rendered. For example, tapping the first row stores "1" and
					// shows carrierOptions.get(0).
					this.parent.activity.carrierText.setText(LinkUtils.fromHtml(LinkUtils.decodeSpecialChars(this.parent.activity.carrierOptions.get(position))));
					dialog.dismiss();
				}
			}
