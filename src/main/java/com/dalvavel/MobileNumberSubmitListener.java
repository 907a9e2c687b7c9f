/*
 * Checks the new mobile number and the carrier typed into ActivityAccountInfo and, when both pass,
 * saves them together with the activity's other pending account fields by running an
 * AccountInfoUpdateTask kept in owner.accountStore. The checks run in order and stop at the first
 * failure: each number error marks and focuses the number field, while a blank carrier shows
 * textViewTapToMsg instead. The keyboard is hidden after every outcome.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.accountinfo.AccountInfoUpdateTask;
import module.common.config.LinkUtils;

class MobileNumberSubmitListener implements View.OnClickListener {
	final ActivityAccountInfo owner;

	MobileNumberSubmitListener(ActivityAccountInfo activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (owner.newMobileEdit.getText().toString().equals("")) {
			owner.newMobileEdit
			      .setError(LinkUtils.fromHtmlSafe("<font color='red'>Please enter your mobile number.</font>"));
			owner.newMobileEdit.requestFocus();
		} else if (owner.newMobileEdit.getText().toString().length() < 12) {
			owner.newMobileEdit
			      .setError(LinkUtils.fromHtmlSafe("<font color='red'>Mobile number must be 10 digits with format 123-456-7890.</font>"));
			owner.newMobileEdit.requestFocus();
		} else if (owner.newMobileEdit.getText().toString().contains(" ")) {
			owner.newMobileEdit
			      .setError(LinkUtils.fromHtmlSafe("<font color='red'>Mobile number must be 10 digit with format 123-456-7890.</font>"));
			owner.newMobileEdit.requestFocus();
		} else if (owner.mobileCarrierEdit.getText().toString()
		      .equalsIgnoreCase("")) {
			owner.textViewTapToMsg.setVisibility(View.VISIBLE);
		} else {
			owner.pendingMobile = owner.newMobileEdit.getText().toString();
			owner.pendingCarrierGateway = owner.mobileCarrierEdit.getText()
			      .toString();
			// pendingCarrierGateway ends up holding the carrier gateway, not the carrier text typed in.
			owner.pendingCarrierGateway = LinkUtils.getCarrierGateway(owner.pendingCarrierGateway);

			// pendingPassword must be non-null; &, + and # are replaced with word tokens, so
			// "a&b+c" becomes "aampersand;bplus;c". pendingNewPassword is sent without this
			// change.
			owner.pendingPassword = owner.pendingPassword
			      .replace("&", "ampersand;").replace("+", "plus;")
			      .replace("#", "hash;");
			// Arguments are positional and must keep the order the AccountInfoUpdateTask
			// constructor expects; besides the two values set above they come from the activity's
			// pending fields and progress views.
			owner.accountStore = new AccountInfoUpdateTask(owner,
			      owner.accountKey2, owner.pendingEncodedFirstName,
			      owner.pendingEncodedLastName, owner.pendingFirstName,
			      owner.pendingLastName, owner.pendingNewPassword,
			      owner.pendingEmail, owner.pendingMobile,
			      owner.pendingGender, owner.pendingAddress,
			      owner.pendingCarrierGateway, owner.pendingEthnicity,
			      owner.pendingZip, owner.pendingPassword, "0",
			      owner.firstNameProgress, owner.emailProgress,
			      owner.passwordProgress, owner.mobileProgress,
			      owner.addressProgress, owner.genderProgress,
			      owner.ethnicityProgress, 3);
			owner.accountStore.execute(new String[0]);
		}

		// Hide the keyboard.
		InputMethodManager inputManager = (InputMethodManager) owner
		      .getSystemService(Context.INPUT_METHOD_SERVICE);
		// Reached on every path, so the keyboard also closes while a validation error is on
		// screen.
		inputManager.hideSoftInputFromWindow(
		      owner.newMobileEdit.getWindowToken(), 0);
	}
}
