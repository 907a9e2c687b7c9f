/*
 * Opens a list dialog of colleges whose rows are filled in the background. One empty list goes to
 * both a CategoryAdapter and a LoadCategoriesTask, and the task also gets the footer view.
 * CollegeItemClickListener2 then takes the picked SchoolItem and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

class CollegeDialogClickListener2 implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	CollegeDialogClickListener2(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public void onClick(View v)
	{
		// Starts empty, and the same list object is handed to both the adapter and the load task.
		ArrayList<SchoolItem> itemList = new ArrayList<SchoolItem>();

		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_list);

		TextView dialogHeaderText = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
		ListView listview = (ListView) dialog.findViewById(R.id.listview);
		dialogHeaderText.setText("Select college");
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footer = layoutInflater.inflate(R.layout.footer_layout, null, false);
		// The footer is added before setAdapter, and the false argument makes it non-selectable,
		// so taps on it are not reported as item clicks.
		listview.addFooterView(footer, null, false);
		Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
		saveButton.setVisibility(View.GONE);
		// The dialog is shown before loading starts, so it is visible while the items arrive.
		dialog.show();

		CategoryAdapter adapter = new CategoryAdapter(activity, itemList);
		listview.setAdapter(adapter);
		new LoadCategoriesTask(activity, footer, adapter, itemList).execute(new String[0]);
		listview.setOnItemClickListener(new CollegeItemClickListener2(this, dialog));
	}
}
