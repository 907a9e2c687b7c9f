package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

/**
 * The onItemClickListener of the list view in the ethnicity selection dialog.
 * Stores the selected ethnicity and closes the ethnicity selection dialog
 * @see EthnicityDialogClickListener
 */
class EthnicityItemClickListener implements AdapterView.OnItemClickListener {

    private final Dialog dialog;
    final EthnicityDialogClickListener owner;

    EthnicityItemClickListener(EthnicityDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long myLong) {
        // Stores a 1-based id: position 0 gives "1". The ethnicityList order must match those ids,
        // and the label comes from the same position.
        owner.owner.ethnicity = String.valueOf(position + 1);
        owner.owner.ethnicityText.setText(LinkUtils.fromHtmlSafe(
                LinkUtils.decodeSpecialChars(owner.owner.ethnicityList.get(position))));
        dialog.dismiss();
    }
}
