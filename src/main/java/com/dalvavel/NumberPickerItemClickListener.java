/*
 * Handles a tap in the carrier picker list. It stores the tapped position as a 1-based string,
 * shows the carrier name at that position in mobileCarrierEdit, and dismisses the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

class NumberPickerItemClickListener implements AdapterView.OnItemClickListener {
    final CarrierPickerClickListener2 owner;
    private final Dialog dialog;

    NumberPickerItemClickListener(CarrierPickerClickListener2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

   @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Position 0 is stored as "1" and position 4 as "5". The value is the list index plus one,
        // not an id taken from the data.
        owner.activity.selectedValue = "" + (position + 1);
        owner.activity.mobileCarrierEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(owner.activity.carrierList.get(position))));
        // Close dialog
        dialog.dismiss();

    }
}
