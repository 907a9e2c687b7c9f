/*
 * When run, cancels the toast handed to its constructor, so a caller can dismiss that toast from a
 * posted task.
 */
package com.dalvavel;

import android.widget.Toast;

class CancelToastRunnable implements Runnable {
	private final Toast toast;
	final AccountInfoSaveClickListener owner;
	CancelToastRunnable(AccountInfoSaveClickListener clickListenerSave,
			Toast toast) {
		owner = clickListenerSave;
		this.toast = toast;
	}

	@Override
	public void run() {
		toast.cancel();
	}
}
