package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

class PositionPickerItemClickListener implements AdapterView.OnItemClickListener {

	private final Dialog dialog;
	final GenderPickerClick parent;

	PositionPickerItemClickListener(GenderPickerClick parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent1, View view, int position,
			long id) {
		// Stored position is 1-based
		int primaryPos = position + 1;
		// For example, tapping the first row (position 0) stores "1" in selectedValue.
		parent.info.selectedValue = String.valueOf(primaryPos);

		// The label comes from genderList at the 0-based position, so that list must
		// follow the same order as the picker rows.
		parent.info.genderEdit
				.setText(LinkUtils.fromHtmlSafe(LinkUtils
						.decodeSpecialChars(parent.info.genderList.get(position))));
		dialog.dismiss();
	}

}
