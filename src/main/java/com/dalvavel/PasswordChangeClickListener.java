/*
 * Validates the account screen's password fields, then sends a password change through
 * AccountInfoUpdateTask. The checks run in a fixed order and stop at the first failure, marking
 * that field with a red error and focusing it. On success, the current and confirmed passwords are
 * escaped, URL-encoded and stored in the activity's pending fields, and the task is built from
 * them. The keyboard is hidden after every click, whether it passes or fails.
 */
package com.dalvavel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import module.accountinfo.AccountInfoUpdateTask;
import module.common.config.LinkUtils;

class PasswordChangeClickListener implements OnClickListener {
	final ActivityAccountInfo listener;

	PasswordChangeClickListener(final ActivityAccountInfo passwordListener) {

		listener = passwordListener;

	}

	@Override
	public void onClick(final View v) {

		// An empty new password is caught here first, so the next check can call charAt(0) without
		// reaching into an empty string.
		if (listener.newPasswordEdit.getText().toString().equals("")) { // Validation for new password field.

			listener.newPasswordEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>" + "Please enter your new password." + "</font>"));
			listener.newPasswordEdit.requestFocus();

		} else if (listener.newPasswordEdit.getText().toString().equalsIgnoreCase("      ") == true ||
				listener.newPasswordEdit.getText().toString().charAt(0) == ' ') {

			// Rejects exactly six spaces or any value that starts with a space, so " abcdef" fails
			// here before the length check.
			listener.newPasswordEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>" + "Password field is required." + "</font>"));
			listener.newPasswordEdit.requestFocus();

		} else if (listener.newPasswordEdit.getText().toString().length() < 6) { // Validation for password field.

			// Six characters is the minimum: "abc12" (five) fails and "abc123" passes.
			listener.newPasswordEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>" + "Your password must contain at least six characters." + "</font>"));
			listener.newPasswordEdit.requestFocus();

		} else if (listener.confirmPasswordEdit.getText().toString().equals("")) { // Validation for confirm password field.

			listener.confirmPasswordEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>" + "Please enter your confirm password." + "</font>"));
			listener.confirmPasswordEdit.requestFocus();

		} else if (!listener.newPasswordEdit.getText().toString().equals(listener.confirmPasswordEdit.getText().toString())) { // Validation for matching of password and confirm password.

			// On a mismatch both fields get the error, and focus ends on the confirm field because
			// its requestFocus runs last.
			listener.newPasswordEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>" + "Your password does not match." + "</font>"));
			listener.newPasswordEdit.requestFocus();

			listener.confirmPasswordEdit.setError(LinkUtils.fromHtmlSafe("<font color='red'>" + "Your password does not match." + "</font>"));
			listener.confirmPasswordEdit.requestFocus();

		} else if (listener.passwordPasswordEdit.getText().toString().trim().equalsIgnoreCase("")) { // Validation for current password field.

			// The current password is checked only after the new ones and is trimmed, so all-space
			// input counts as empty. It gets a toast instead of a field error.
			final Toast toast = Toast.makeText(listener, "Please enter your password.", Toast.LENGTH_SHORT);

			toast.show();

			// ToastCancelRunnable cancels this toast 5000 ms later on the thread that created the
			// Handler.
			new Handler().postDelayed(new ToastCancelRunnable(this, toast), 5000);
		} else {

			listener.pendingPassword = listener.passwordPasswordEdit.getText().toString();
			// The new password is read from the confirm field, which equals the new field once the
			// match check has passed.
			listener.pendingNewPassword = listener.confirmPasswordEdit.getText().toString();

			// &, + and # are replaced with word tokens before encoding, so "a+b#1" becomes
			// "aplus;bhash;1".
			listener.pendingPassword = listener.pendingPassword.replace("&", "ampersand;").replace("+", "plus;").replace("#", "hash;");
			listener.pendingNewPassword = listener.pendingNewPassword.replace("&", "ampersand;").replace("+", "plus;").replace("#", "hash;");

			listener.pendingPassword = LinkUtils.encodeUrlParam(listener.pendingPassword);
			listener.pendingNewPassword = LinkUtils.encodeUrlParam(listener.pendingNewPassword);

			// Built from the activity's other pending profile fields and progress views as they
			// stand at click time, stored in accountStore, then executed.
			listener.accountStore = new AccountInfoUpdateTask(listener, listener.accountKey2, listener.pendingEncodedFirstName, listener.pendingEncodedLastName, listener.pendingFirstName, listener.pendingLastName,
					listener.pendingNewPassword, listener.pendingEmail, listener.pendingMobile, listener.pendingGender, listener.pendingAddress, listener.pendingCarrierGateway, listener.pendingEthnicity,
					listener.pendingZip, listener.pendingPassword, "1", listener.firstNameProgress, listener.emailProgress, listener.passwordProgress, listener.mobileProgress, listener.addressProgress,
					listener.genderProgress, listener.ethnicityProgress, 2);

			listener.accountStore.execute();
		}

		// Runs after every branch, so the keyboard closes whether validation failed or the update
		// started.
		final InputMethodManager mgr = (InputMethodManager) listener.getSystemService(Context.INPUT_METHOD_SERVICE);

		mgr.hideSoftInputFromWindow(listener.passwordPasswordEdit.getWindowToken(), 0);
	}
}
