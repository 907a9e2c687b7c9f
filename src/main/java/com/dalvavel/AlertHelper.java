package com.dalvavel;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a plain alert with a title, a message and an OK button. The status picks the icon: an
 * information icon for success, a warning icon for a failure.
 */
class AlertHelper {

	void showAlertDialog(Context context, String title, String message, boolean status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setIcon(status ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
		builder.setPositiveButton("OK", null);
		builder.show();
	}
}
