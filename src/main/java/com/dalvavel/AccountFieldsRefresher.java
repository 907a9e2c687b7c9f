/*
 * Refills the account screen's five address inputs (two address lines, city, state and zip) from
 * the saved accountInfo record, then hides the edit row and shows the address display row. Each
 * stored value goes through LinkUtils.decodeSpecialChars and then LinkUtils.fromHtmlSafe, so the
 * inputs hold the same rendered text that the display shows.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

/**
 * Restores the address fields from the stored account info and hides the editor.
 */
@SuppressWarnings("WeakerAccess")
class AccountFieldsRefresher implements View.OnClickListener{

    /**
     * Account screen whose accountInfo record, address inputs and address rows are read and
     * changed on each click.
     */
    final ActivityAccountInfo info;

    AccountFieldsRefresher(ActivityAccountInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // A null or empty stored value sets an empty string instead of skipping the field, so text
        // typed before the click never stays in that input.
        if (info.accountInfo.address != null && info.accountInfo.address.length() > 0) {
            info.address1Edit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(info.accountInfo.address)));
        }
        else {
            info.address1Edit.setText("");
        }
        if (info.accountInfo.address2 != null && info.accountInfo.address2.length() > 0) {
            info.address2Edit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(info.accountInfo.address2)));
        }
        else {
            info.address2Edit.setText("");
        }
        if (info.accountInfo.city != null && info.accountInfo.city.length() > 0) {
            info.cityEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(info.accountInfo.city)));
        }
        else {
            info.cityEdit.setText("");
        }
        if (info.accountInfo.state != null && info.accountInfo.state.length() > 0) {
            info.stateEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(info.accountInfo.state)));
        }
        else {
            info.stateEdit.setText("");
        }
        if (info.accountInfo.zip != null && info.accountInfo.zip.length() > 0) {
            info.zipEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(info.accountInfo.zip)));
        }
        else {
            info.zipEdit.setText("");
        }
        // The inputs are refilled before the rows swap, so they already hold the stored values
        // whenever the editor is shown again.
        info.addressRow.setVisibility(View.VISIBLE);
        info.addressEditRow.setVisibility(View.GONE);
    }
}
