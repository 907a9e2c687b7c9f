/*
 * Checks and sends the account-info name edit. The checks run in the order first name, last name,
 * password, and only the first one that fails is reported. The names must be exactly empty to
 * fail, but the password is trimmed first, so a password of only spaces also counts as empty. When
 * every check passes, the values are copied into the activity's pending fields and encoded. They
 * are then handed, with the activity's other pending values, to a new AccountInfoUpdateTask kept
 * in accountStore. The soft keyboard is hidden at the end on every path, including the failed
 * checks.
 */
package com.dalvavel;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.accountinfo.AccountInfoUpdateTask;
import module.common.config.LinkUtils;

class AccountInfoSaveClickListener implements View.OnClickListener {

    final ActivityAccountInfo accountInfo;

    AccountInfoSaveClickListener(ActivityAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public void onClick(View view) {
        if (accountInfo.firstNameEdit.getText().toString().equalsIgnoreCase("")) {
            // The error text is HTML so the message shows in red; requestFocus then moves the
            // cursor to the empty field.
            accountInfo.firstNameEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>"
              + "Please enter your first name."
              + "</font>"));
            accountInfo.firstNameEdit.requestFocus();
        } else if (accountInfo.lastNameEdit.getText().toString().equalsIgnoreCase("")) {
            accountInfo.lastNameEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>"
              + "Please enter your last name."
              + "</font>"));
            accountInfo.lastNameEdit.requestFocus();
        } else if (accountInfo.passwordNameEdit.getText().toString().trim()
          .equalsIgnoreCase("")) {
            // Duration 0 is Toast.LENGTH_SHORT; the toast is also handed to a CancelToastRunnable
            // that a new Handler posts to run 5000 ms later.
            Toast toast = Toast.makeText(accountInfo, "Please enter your password.", 0);
            toast.show();
            new Handler().postDelayed(new CancelToastRunnable(this,toast), 5000L);
        } else {
            // The raw field text is kept in the pending fields because the task below takes both
            // the raw and the encoded names.
            accountInfo.pendingFirstName = accountInfo.firstNameEdit.getText().toString();
            accountInfo.pendingLastName = accountInfo.lastNameEdit.getText().toString();
            accountInfo.pendingPassword = accountInfo.passwordNameEdit.getText().toString();
            // The password's &, + and # are swapped for the words ampersand;, plus; and hash;
            // before encoding, so "a+b#1" becomes "aplus;bhash;1" and the encoder never sees those
            // three symbols.
            accountInfo.pendingPassword = accountInfo.pendingPassword.replace("&", "ampersand;").replace("+","plus;").replace("#", "hash;");

            accountInfo.pendingEncodedFirstName = LinkUtils.encodeUrlParam(accountInfo.pendingFirstName);
            accountInfo.pendingEncodedLastName = LinkUtils.encodeUrlParam(accountInfo.pendingLastName);
            accountInfo.pendingPassword = LinkUtils.encodeUrlParam(accountInfo.pendingPassword);
            // pendingPassword carries the value typed on this screen, while pendingNewPassword and
            // the email, mobile, gender, address, carrier, ethnicity and zip values are passed as
            // the activity already holds them, along with each section's progress view.
            accountInfo.accountStore = new AccountInfoUpdateTask(accountInfo,
              accountInfo.accountKey2, accountInfo.pendingEncodedFirstName,
              accountInfo.pendingEncodedLastName, accountInfo.pendingFirstName,
              accountInfo.pendingLastName, accountInfo.pendingNewPassword,
              accountInfo.pendingEmail,
              accountInfo.pendingMobile, accountInfo.pendingGender,
              accountInfo.pendingAddress, accountInfo.pendingCarrierGateway,
              accountInfo.pendingEthnicity, accountInfo.pendingZip,
              accountInfo.pendingPassword, "1",
              accountInfo.firstNameProgress, accountInfo.emailProgress,
              accountInfo.passwordProgress, accountInfo.mobileProgress,
              accountInfo.addressProgress, accountInfo.genderProgress,
              accountInfo.ethnicityProgress,
              0);
            // Each save builds a fresh task and stores it in accountStore in place of any earlier
            // one.
            accountInfo.accountStore.executeTask(new String[0]);
        }
        ((InputMethodManager) accountInfo.getSystemService("input_method"))
          .hideSoftInputFromWindow(accountInfo.passwordNameEdit.getWindowToken(), 0);
    }
}
