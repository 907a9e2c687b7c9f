/*
 * Cancels a name edit on the account-info screen. The password box is emptied and both name boxes
 * are refilled from the stored account names (decodeSpecialChars, then fromHtmlSafe). The
 * read-only name row is then shown in place of the edit row.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class AccountInfoResetClickListener implements View.OnClickListener {

    final ActivityAccountInfo accountInfo;

    AccountInfoResetClickListener(ActivityAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public void onClick(View v) {
        accountInfo.passwordNameEdit.setText("");
        accountInfo.firstNameEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(accountInfo.accountInfo.firstName)));
        accountInfo.lastNameEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(accountInfo.accountInfo.lastName)));
        accountInfo.nameRow.setVisibility(View.VISIBLE);
        accountInfo.nameEditRow.setVisibility(View.GONE);
    }
}
