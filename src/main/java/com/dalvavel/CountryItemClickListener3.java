/*
 * Handles a tap in the country picker list. The tapped ApiResponse's id is stored in the
 * activity's draftText3, and its name is passed through LinkUtils.decodeSpecialChars and
 * fromHtmlSafe and shown in countryText. The dialog is then dismissed.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

class CountryItemClickListener3 implements AdapterView.OnItemClickListener {
    /**
     * The picker listener that created this one; owner.owner reaches the personal-info activity.
     */
    final CountryPickerClickListener2 owner;
    private final Dialog dialog;

    CountryItemClickListener3(CountryPickerClickListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ApiResponse item = (ApiResponse) parent.getItemAtPosition(position);
        // Update the country field
        owner.owner.draftText3 = item.id;
        owner.owner.countryText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(item.name)));
        // Close dialog
        dialog.dismiss();

    }
}
