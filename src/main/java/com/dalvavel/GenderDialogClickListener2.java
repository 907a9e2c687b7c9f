/*
 * Shows a title-less list dialog of the activity's genderList on click. GenderItemClickListener2
 * turns the tapped row into the activity's gender code and label, then closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import module.common.ui.CategorySelectAdapter;

class GenderDialogClickListener2 implements View.OnClickListener
{
	final ActivityPersonalInfo2_Recreational activity;

	GenderDialogClickListener2(ActivityPersonalInfo2_Recreational parent)
	{
		this.activity = parent;
	}
	@Override
	public final void onClick(View v)
	{
		// A new Dialog is built on every click.
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_list);

		TextView dialogHeaderText = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
		ListView listview = (ListView) dialog.findViewById(R.id.listview);
		Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
		// A row tap completes the selection, so the layout's save button is hidden.
		saveButton.setVisibility(View.GONE);
		dialogHeaderText.setText("Select Gender");

		// GenderItemClickListener2 later reads genderList at the tapped row's position.
		CategorySelectAdapter adapter = new CategorySelectAdapter(activity, activity.genderList);
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new GenderItemClickListener2(this, dialog));

		dialog.show();
	}
}
