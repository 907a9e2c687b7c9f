/*
 * When run, cancels the toast it was given; the account save listener posts it to dismiss its
 * password toast.
 */
package com.dalvavel;

import android.widget.Toast;

class AccountToastCancelRunnable implements Runnable {
	private final Toast toast;
	final AccountInfoSaveClickListener2 listener;
	AccountToastCancelRunnable(AccountInfoSaveClickListener2 accountInfoSaveClickListener, Toast mess) {
		listener = accountInfoSaveClickListener;
		toast = mess;
	}

	@Override
	public void run() {
		toast.cancel();
	}

}
