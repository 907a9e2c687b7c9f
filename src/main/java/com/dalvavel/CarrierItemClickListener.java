package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

/**
 * The onItemClickListener of the list view in the carrier selection dialog.
 * Stores the selected carrier and closes the carrier selection dialog
 * @see CarrierDialogClickListener
 */
class CarrierItemClickListener implements AdapterView.OnItemClickListener {

    private final Dialog dialog;
    final CarrierDialogClickListener owner;

    CarrierItemClickListener(CarrierDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long myLong) {
        // Stores a 1-based id: position 0 gives "1". The carrierList order must match those ids,
        // and the label comes from the same position.
        owner.owner.career = String.valueOf(position + 1);
        owner.owner.carrierText.setText(LinkUtils.fromHtmlSafe(
                LinkUtils.decodeSpecialChars(owner.owner.carrierList.get(position))));
        dialog.dismiss();

    }
}
