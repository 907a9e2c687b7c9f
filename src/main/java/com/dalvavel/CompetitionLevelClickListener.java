/*
 * Opens a dialog without a title that lists the activity's competition levels through a
 * CategorySelectAdapter, with the save button hidden, so a single tap both picks a level and
 * closes the dialog. CompetitionItemClickListener handles that tap; it gets this listener to reach
 * the activity and the dialog so it can dismiss it.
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

class CompetitionLevelClickListener implements View.OnClickListener {
	final ActivityPersonalInfo_Recreational activity;
	
	CompetitionLevelClickListener(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(activity);
		// This must run before setContentView, because the window refuses feature requests once
		// content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The alpha of 0x000000 is zero, so the window background is fully transparent.
		ColorDrawable cd = new ColorDrawable(0x000000);
		dialog.getWindow().setBackgroundDrawable(cd);
		dialog.setContentView(R.layout.dialog_list);
		
		TextView headerView = (TextView)dialog.findViewById(R.id.textViewDialogHeader);
		ListView list = (ListView)dialog.findViewById(R.id.listview);
		Button btn_save = (Button)dialog.findViewById(R.id.btn_save);
		
		//hide the save button
		btn_save.setVisibility(View.GONE);
		headerView.setText("Select competition level");
		
		CategorySelectAdapter adapter = new CategorySelectAdapter(activity,
						activity.levels);
			
		list.setAdapter(adapter);
		list.setOnItemClickListener(new CompetitionItemClickListener(this,
				dialog));
		dialog.show();
	}
}
