/*
 * Opens the interests list dialog with a visible save button wired to InterestsDoneClickListener,
 * then starts InterestLoadTask with the dialog's list view and the dialog itself.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

class InterestsPickerClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete activity;

		InterestsPickerClickListener(ActivityCurrentAthelete athelete) {
			activity = athelete;
		}

		@Override
		public void onClick(View v) {
			// Ends any edit of the zip field before the dialog opens.
			activity.zipEdit.clearFocus();
			// custom dialog
			final Dialog dialog;
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_list);

			TextView title = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
			ListView listView = (ListView) dialog.findViewById(R.id.listview);
			Button save =  (Button) dialog.findViewById(R.id.btn_save);
			save.setVisibility(View.VISIBLE);
			title.setText("Select interests");

			save.setOnClickListener(new InterestsDoneClickListener(this,dialog));
			// The dialog is not shown here. It is passed unshown, together with its list view, to
			// the task, which is kept in interestLoadTask.
			activity.interestLoadTask =  activity.new InterestLoadTask(activity,listView,dialog);
			activity.interestLoadTask.execute();
		}
		
	}
