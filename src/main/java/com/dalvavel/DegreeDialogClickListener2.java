/*
 * Opens a degree list dialog whose Category rows load in the background. One empty list is shared
 * by a CategoryAdapter and a CategoryLoadTask, which also gets the footer view.
 * DegreeItemClickListener2 stores the picked row's id and name on the activity and closes the
 * dialog.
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

import module.category4.Category;
import module.category4.CategoryAdapter;
import module.category4.CategoryLoadTask;

class DegreeDialogClickListener2 implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	DegreeDialogClickListener2(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public void onClick(View v)
	{
		ArrayList<Category> itemList = new ArrayList<Category>();

		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_list);

		TextView dialogHeaderText = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
		ListView listview = (ListView) dialog.findViewById(R.id.listview);
		dialogHeaderText.setText("Select degree");
		Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
		saveButton.setVisibility(View.GONE);
		// The dialog is shown before the footer, adapter and loader are set up, so it is already
		// visible while items load.
		dialog.show();
		
		LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footer = layoutInflater.inflate(R.layout.footer_layout, null, false);
		// The footer is added before setAdapter and is not selectable, so tapping it reports no
		// item.
		listview.addFooterView(footer, null, false);

		CategoryAdapter adapter = new CategoryAdapter(activity, itemList);
		listview.setAdapter(adapter);
		// The argument order here (adapter before footer) differs from LoadCategoriesTask's in the
		// college dialog.
		new CategoryLoadTask(activity, adapter, footer, itemList).execute(new String[0]);
		listview.setOnItemClickListener(new DegreeItemClickListener2(this, dialog));
	}
}
