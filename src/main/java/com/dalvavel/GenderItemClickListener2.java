/*
 * Writes the gender picked in GenderDialogClickListener2's dialog to the activity and dismisses
 * that dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

class GenderItemClickListener2 implements AdapterView.OnItemClickListener
{
	final GenderDialogClickListener2 parentListener;
	private final Dialog dialog;

	GenderItemClickListener2(GenderDialogClickListener2 parent, Dialog dialog)
	{
		this.parentListener = parent;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The code is position + 1, so row 0 saves "1" and row 1 saves "2"; the label is the
		// genderList entry at that position, decoded and converted from HTML.
		parentListener.activity.gender = String.valueOf(position + 1);
		parentListener.activity.genderText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(parentListener.activity.genderList.get(position))));

		dialog.dismiss();
	}
}
