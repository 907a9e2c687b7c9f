/*
 * Opens the "What are you into" list dialog, wires its save button to IntoDoneClickListener and
 * starts a PositionLoadTask with the list view and the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

class IntoPickerClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete1 activity;

		IntoPickerClickListener(ActivityCurrentAthelete1 athelete) {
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

			title.setText("Select What are you into");

			save.setOnClickListener(new IntoDoneClickListener(this,dialog));

			// The dialog is handed over unshown, and the task is not kept in a field, so the
			// activity holds no reference to it.
			activity.new PositionLoadTask(activity,listView,dialog).execute();
		}
		
	}
