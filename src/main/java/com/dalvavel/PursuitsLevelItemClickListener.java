/*
 * Handles a tap on a competition level row. It records the one-based position as competeText,
 * shows the decoded level name in the target view and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import module.common.config.LinkUtils;

class PursuitsLevelItemClickListener implements AdapterView.OnItemClickListener
{
	final PursuitsLevelDialogListener parent;
	private final TextView target;
	private final Dialog dialog;
	
	PursuitsLevelItemClickListener(PursuitsLevelDialogListener parent, TextView target, Dialog dialog)
	{
		this.parent = parent;
		this.target = target;
		this.dialog = dialog;
	}

	public void onItemClick(AdapterView<?> arg0, View view, int pos, long id)
	{
		// Positions are stored one-based, so position 0 becomes the string 1 and position 2
		// becomes 3.
		parent.pursuits.competeText = (pos + 1) + "";
		target.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars((parent.pursuits.levels.get(pos)))));
		dialog.dismiss();
	}
}
