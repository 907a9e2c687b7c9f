/*
 * Cancels the toast it was given; PasswordChangeClickListener posts it to run 5000 ms after
 * showing the empty-password toast.
 */
package com.dalvavel;

import android.widget.Toast;

class ToastCancelRunnable implements Runnable {

	final PasswordChangeClickListener listener;

	private final Toast toast;

	ToastCancelRunnable(final PasswordChangeClickListener listener, final Toast toast) {

		this.listener = listener;

		this.toast = toast;

	}

	@Override
	public void run() {

		toast.cancel();
	}
}
