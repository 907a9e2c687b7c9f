/*
 * Opens a title-less list dialog for picking a college when its view is clicked. One empty list is
 * shared by a CategoryAdapter, which shows it, and a LoadCategoriesTask, which is given that list,
 * the adapter and a footer view. A CollegeItemClickListener then receives the row taps for this
 * dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import module.category.LoadCategoriesTask;
import module.category.CategoryAdapter;
import module.category.SchoolItem;

class CollegeDialogClickListener implements View.OnClickListener {
		public CollegeDialogClickListener(ActivityPersonalInfo activity) {
			this.activity = activity;
		}

		final ActivityPersonalInfo activity;
		@Override
		public void onClick(View v) {
			final ArrayList<SchoolItem> listOne = new ArrayList<SchoolItem>();
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// A ColorDrawable of 0 is fully transparent, so only the dialog layout's own
			// background shows.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setContentView(R.layout.dialog_list);
			TextView listviewHeader = (TextView) dialog
					.findViewById(R.id.textViewDialogHeader);
			final ListView listView = (ListView) dialog.findViewById(R.id.listview);
			listviewHeader.setText("Select college");
			final View footerView = ((LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.footer_layout, null, false);
			// The footer is passed as not selectable, so taps on it are not delivered to the item
			// listener. It is also added before setAdapter, which older Android versions require
			// for footers.
			listView.addFooterView(footerView, null, false);	
			Button saveButton = (Button) dialog
					.findViewById(R.id.btn_save);
			// Picking is done by tapping a row, so the layout's save button is hidden.
			saveButton.setVisibility(View.GONE);
			dialog.show();
			final CategoryAdapter adapter = new CategoryAdapter(
					activity, listOne);
			listView.setAdapter(adapter);
			final LoadCategoriesTask categoryloadTask = new LoadCategoriesTask(
					activity, footerView, adapter, listOne);
			// The task is started after the dialog is shown and the adapter is attached, so rows
			// it adds can appear in the visible list.
			categoryloadTask.execute(new String[0]);
			listView.setOnItemClickListener(new CollegeItemClickListener(this, dialog));
		}
	}
