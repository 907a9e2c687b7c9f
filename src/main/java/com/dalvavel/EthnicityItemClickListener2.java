/*
 * Saves the ethnicity picked in EthnicityDialogClickListener2's dialog on the activity and closes
 * the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

class EthnicityItemClickListener2 implements AdapterView.OnItemClickListener
{
	final EthnicityDialogClickListener2 parentListener;
	private final Dialog dialog;

	EthnicityItemClickListener2(EthnicityDialogClickListener2 parent, Dialog dialog)
	{
		this.parentListener = parent;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View layout, int pos, long id)
	{
		// The saved code is the 1-based position, so the first row saves "1"; the shown text is
		// the ethnicityList entry at the same index.
		parentListener.activity.ethnicity = String.valueOf(pos + 1);
		parentListener.activity.ethnicityText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(parentListener.activity.ethnicityList.get(pos))));

		dialog.dismiss();
	}
}
