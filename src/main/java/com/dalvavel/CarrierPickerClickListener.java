/*
 * Builds and shows a titleless list dialog with a transparent background listing the activity's
 * carrierOptions. The save button is hidden because one tap on a row both chooses a carrier and
 * closes the dialog, through CarrierItemClickListener3, which reaches the activity via this
 * listener.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import module.common.ui.CategorySelectAdapter;

class CarrierPickerClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete1 activity;

		CarrierPickerClickListener(ActivityCurrentAthelete1 athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {


			// custom dialog
			final Dialog dialog;
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_list);

			TextView title = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
			ListView listView = (ListView) dialog.findViewById(R.id.listview);
			Button save =  (Button) dialog.findViewById(R.id.btn_save);
			save.setVisibility(View.GONE);

			title.setText("Select carrier");
			// The adapter reads the same carrierOptions list that the item listener indexes by
			// position, so rows and positions stay aligned.
			listView.setAdapter(new CategorySelectAdapter(activity,activity.carrierOptions));

			listView.setOnItemClickListener(new CarrierItemClickListener3(this,dialog));

			dialog.show();


		}
		
	}
