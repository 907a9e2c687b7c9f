package com.dalvavel;

import android.app.Dialog;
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
		// it.
		parentListener.activity.collegeId = item.id;
		parentListener.activity.collegeEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
		Log.e("CC", parentListener.activity.collegeId);

		dialog.dismiss();
	}
}
