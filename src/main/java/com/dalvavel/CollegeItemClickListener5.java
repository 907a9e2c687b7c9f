/*
 * Handles a tap in the college picker list. The tapped SchoolItem's id is stored in the activity's
 * collegeId, and its name is passed through LinkUtils.decodeSpecialChars and fromHtmlSafe and
 * shown in collegeText. The picker dialog is then dismissed.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;
import module.category.SchoolItem;

class CollegeItemClickListener5 implements AdapterView.OnItemClickListener {
    /**
     * The picker listener that created this one; its owner field gives access to the activity.
     */
    final CollegePickerClickListener2 owner;
    private final Dialog dialog;

    CollegeItemClickListener5(CollegePickerClickListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SchoolItem item = (SchoolItem) parent.getItemAtPosition(position);
        // Update the college field
        owner.owner.collegeId = item.id;
        owner.owner.collegeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
        // Close dialog
        dialog.dismiss();

    }
}
