/*
 * Opens a school list dialog with a footer view, shows it at once and then starts
 * LoadCategoriesTask with the footer, the adapter and the list. The same schools list instance
 * goes to both the adapter and the task, so whatever the task puts in it is what the adapter
 * displays.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.category.CategoryAdapter;
import module.category.LoadCategoriesTask;
import module.category.SchoolItem;

class SchoolPickerClickListener implements View.OnClickListener {
		final ActivityCurrentAthelete activity;

		SchoolPickerClickListener(ActivityCurrentAthelete athelete) {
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
			
			title.setText("Select school");
			Button save =  (Button) dialog.findViewById(R.id.btn_save);
			save.setVisibility(View.GONE);

			View footer = LayoutInflater.from(activity).inflate(R.layout.footer_layout, null, false);
			// The footer is added before setAdapter, which older Android versions require. Setting
			// isSelectable to false keeps footer taps from reaching SchoolItemClickListener.
			listView.addFooterView(footer, null, false);
			dialog.show();
			ArrayList<SchoolItem> schools = new ArrayList<SchoolItem>();
			CategoryAdapter adapter = new CategoryAdapter(activity, schools);
			listView.setAdapter(adapter);
			new LoadCategoriesTask(activity, footer, adapter, schools).execute(new String[0]);
			listView.setOnItemClickListener(new SchoolItemClickListener(this,dialog));
		}
		
	}
