/*
 * Records the carrier chosen in CarrierDialogClickListener2's dialog on the activity and closes
 * the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

class CarrierItemClickListener2 implements AdapterView.OnItemClickListener
{
	final CarrierDialogClickListener2 parentListener;
	private final Dialog dialog;

	CarrierItemClickListener2(CarrierDialogClickListener2 parent, Dialog dialog)
	{
		this.parentListener = parent;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View layout, int pos, long id)
	{
		// The stored code is the 1-based row position: the third row (pos 2) saves "3".
		parentListener.activity.career = String.valueOf(pos + 1);
		// The shown label is the carrierList entry at that position, decoded and converted from
		// HTML.
		parentListener.activity.carrierText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(parentListener.activity.carrierList.get(pos))));

		dialog.dismiss();
	}
}
