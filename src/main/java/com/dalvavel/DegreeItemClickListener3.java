/*
 * Handles a tap in the degree picker list. The tapped Category's id is stored in the activity's
 * draftText4, and its decoded, HTML-converted name is shown in degreeText. The picker dialog is
 * then closed.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;
import module.category4.Category;

class DegreeItemClickListener3 implements AdapterView.OnItemClickListener {
    /**
     * The picker listener that built the dialog; owner.owner reaches the personal-info activity.
     */
    final DegreePickerClickListener owner;
    private final Dialog dialog;

    DegreeItemClickListener3(DegreePickerClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Category item = (Category) parent.getItemAtPosition(position);

        // Update the degree field
        owner.owner.draftText4 = item.id;
        owner.owner.degreeText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
        // Close dialog
        dialog.dismiss();

    }
}
