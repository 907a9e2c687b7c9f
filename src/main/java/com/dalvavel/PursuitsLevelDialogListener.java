/*
 * On click, shows a dialog with no title and a transparent background that lists the activity's
 * levels through CategorySelectAdapter under the header Select competition level. A row pick is
 * handled by PursuitsLevelItemClickListener, which writes the choice into target and dismisses the
 * dialog.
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

class PursuitsLevelDialogListener implements View.OnClickListener
{
	final ActivityAthletePursuits pursuits;
	private final TextView target;
	
	PursuitsLevelDialogListener(ActivityAthletePursuits pursuits, TextView target)
	{
		this.pursuits = pursuits;
		this.target = target;
	}

	public void onClick(View v)
	{
		Dialog dialog;
		dialog = new Dialog(pursuits);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_list);

		TextView headerTxt = (TextView) dialog.findViewById(R.id.textViewDialogHeader);
		ListView listView = (ListView) dialog.findViewById(R.id.listview);
		Button closeBtn = (Button) dialog.findViewById(R.id.btn_save);
		// The layout's save button is hidden because tapping a row is enough to finish the choice.
		closeBtn.setVisibility(View.GONE);

		headerTxt.setText("Select competition level");
		listView.setAdapter(new CategorySelectAdapter(pursuits, pursuits.levels));
		// This listener gets the same dialog instance so it can dismiss the dialog after a pick.
		listView.setOnItemClickListener(new PursuitsLevelItemClickListener(this, target, dialog));
		dialog.show();
	}
}
