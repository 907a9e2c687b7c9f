/*
 * Handles a row tap in the college picker. It stores the chosen SchoolItem's id on the full member
 * screen, shows its name in collegeText and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.category.SchoolItem;
import module.common.config.LinkUtils;

class CollegeItemClickListener4 implements AdapterView.OnItemClickListener {
	final CollegeDialogClickListener3 parent;
	private final Dialog dialog;

	CollegeItemClickListener4(CollegeDialogClickListener3 parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long rowId) {
		SchoolItem item = (SchoolItem) adapterView.getItemAtPosition(position);
		parent.member.memberNote = item.id;
		// The name goes through decodeSpecialChars before fromHtmlSafe, so encoded characters are
		// converted before the text is rendered as HTML.
		parent.member.collegeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
		dialog.dismiss();
	}
}
