/*
 * Applies a pick from the list dialog opened through AccountEthnicityDialogClickListener. The
 * tapped position gives both the stored value and the label put in ethnicityEdit, then the dialog
 * closes.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

	class PositionItemClickListener implements AdapterView.OnItemClickListener {
		
	PositionItemClickListener(AccountEthnicityDialogClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	final AccountEthnicityDialogClickListener owner;
	private final Dialog dialog;

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The value is the one-based position as text, so the first entry gives "1" and the
			// fourth gives "4".
			owner.activity.selectedValue=(position+1)+"";
			// The same position picks the label text from ethnicityList.
			owner.activity.ethnicityEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(
					owner.activity.ethnicityList.get(position))));
			dialog.dismiss();
			
		}}
