/*
 * Handles a pick in the degree dialog: it stores the Category's id and its shown name on the
 * activity, then dismisses the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;
import module.category4.Category;

class DegreeItemClickListener2 implements AdapterView.OnItemClickListener
{
	final DegreeDialogClickListener2 parentListener;
	private final Dialog dialog;

	DegreeItemClickListener2(DegreeDialogClickListener2 parent, Dialog dialog)
	{
		this.parentListener = parent;
		this.dialog = dialog;
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View layout, int pos, long id)
	{
		// The item comes from the adapter, so the saved id is the loaded Category's own id rather
		// than a row-position code as in the carrier and gender lists.
		Category item = (Category) adapter.getItemAtPosition(pos);
		parentListener.activity.degreeId = item.id;
		parentListener.activity.degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
		Log.e("degree", item.name);

		dialog.dismiss();
	}
}
