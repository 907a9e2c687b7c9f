/*
 * Opens a title-less list dialog of the account activity's ethnicity options when its view is
 * clicked. The dialog and this listener go to a PositionItemClickListener, which handles the pick
 * and reaches the activity through this object's field.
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

class AccountEthnicityDialogClickListener implements View.OnClickListener
{
	final ActivityAccountInfo activity;

	AccountEthnicityDialogClickListener(ActivityAccountInfo parent)
	{
		this.activity = parent;
	}
	@Override
	public void onClick(View v)
	{
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background leaves only the dialog_list layout's own drawing
		// visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_list);

		TextView dialogHeaderText = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
		ListView listview = (ListView) dialog.findViewById(R.id.listview);
		Button saveButton = (Button) dialog.findViewById(R.id.btn_save);
		// Picking a row completes the choice, so the shared layout's save button is hidden.
		saveButton.setVisibility(View.GONE);
		dialogHeaderText.setText("Select ethenticity");

		CategorySelectAdapter adapter = new CategorySelectAdapter(activity, activity.ethnicityList);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new PositionItemClickListener(this, dialog));
		dialog.show();
	}
}
