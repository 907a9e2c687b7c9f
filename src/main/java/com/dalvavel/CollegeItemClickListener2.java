package com.dalvavel;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import module.category.SchoolItem;
import module.common.config.LinkUtils;

class CollegeItemClickListener2 implements AdapterView.OnItemClickListener
{
	final CollegeDialogClickListener2 parentListener;
	private final Dialog dialog;

	CollegeItemClickListener2(CollegeDialogClickListener2 parent, Dialog dialog)
	{
		this.parentListener = parent;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View layout, int pos, long id)
	{
		// Reading through the adapter keeps positions consistent with the footer-decorated list.
		SchoolItem item = (SchoolItem) adapter.getItemAtPosition(pos);
		// collegeId comes only from a picked row; text typed into collegeEdit alone does not set
		// it. As a pick from the suggestions does, the pick sets what the save reads (cachedUserId,
		// and showHints after the reset), and jobCount keeps the field from searching the name.
		parentListener.activity.collegeId = item.id;
		LinkUtils.cachedUserId = item.id;
		LinkUtils.jobCount = 1;
		parentListener.activity.collegeEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
		Log.e("CC", parentListener.activity.collegeId);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				LinkUtils.jobCount = 0;
				LinkUtils.showHints = true;
			}
		}, 500);

		dialog.dismiss();
	}
}
