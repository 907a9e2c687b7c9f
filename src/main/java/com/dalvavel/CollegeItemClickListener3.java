/*
 * Applies a pick in the college dialog: it reads the SchoolItem at the tapped position, stores its
 * id in collegeId, shows its name in collegeText and closes the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

//	----------------------------------------------------------------------------
/**This inner class will select college name
	 */
	class CollegeItemClickListener3 implements AdapterView.OnItemClickListener 
	{
	
	CollegeItemClickListener3(CollegePickerClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	final CollegePickerClickListener owner;
	private final Dialog dialog;

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) 
		{
			module.category.SchoolItem item=(module.category.SchoolItem)parent.getItemAtPosition(position);
			owner.activity.collegeId=item.id;
			// The displayed name passes through decodeSpecialChars and then fromHtmlSafe, while
			// collegeId keeps the raw id.
			owner.activity.collegeText.setText(
					LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
			dialog.dismiss();
		}


	}
