package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.common.config.LinkUtils;

/**
 * The onItemClickListener of the list view in the gender selection dialog. Stores the selected
 * gender and closes the gender selection dialog
 * @see GenderDialogClickListener
 */
class GenderItemClickListener implements AdapterView.OnItemClickListener {

    private final Dialog dialog;
    final GenderDialogClickListener owner;

    GenderItemClickListener(GenderDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long myLong) {
        // Stores a 1-based id: position 0 gives "1". The genderList order must match those ids,
        // and the label comes from the same position.
        owner.owner.gender = String.valueOf(position + 1);
        owner.owner.genderText.setText(LinkUtils.fromHtmlSafe(
                LinkUtils.decodeSpecialChars(owner.owner.genderList.get(position))));
        dialog.dismiss();
    }
}
