package com.dalvavel;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import module.category4.Category;
import module.common.config.LinkUtils;

/**
 * An anonymous `AdapterView.OnItemClickListener`, used by the dialog to select a degree. The
 * dialog is dismissed upon clicking on an item in the list view.
 * @see DegreeDialogClickListener
 */
class DegreeItemClickListener implements AdapterView.OnItemClickListener {

    private final Dialog dialog;
    final DegreeDialogClickListener owner;

    DegreeItemClickListener(DegreeDialogClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Stores the picked category's id and its decoded name on the personal info activity, then
     * closes the dialog. Positions include the footer, but the footer is not clickable.
     */
    @Override
    public void onItemClick(AdapterView<?> myAdapter, View myView, int position, long myLong) {
        Category bean = (Category)myAdapter.getItemAtPosition(position);
        owner.owner.degreeId = bean.id;
        owner.owner.degreeText.setText(
                LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(bean.name)));
        dialog.dismiss();
    }
}
