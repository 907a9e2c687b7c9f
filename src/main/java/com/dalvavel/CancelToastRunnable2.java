/*
 * Cancels the held toast when run, and AccountInfoSaveListener posts it with a delay; owner is
 * only stored.
 */
package com.dalvavel;

import android.widget.Toast;

class CancelToastRunnable2 implements Runnable
{
	final AccountInfoSaveListener owner;
	private final Toast toast;
	
	CancelToastRunnable2(AccountInfoSaveListener owner, Toast toast)
	{
		this.owner = owner;
		this.toast = toast;
	}
	
	public void run()
	{
		toast.cancel();
	}
}
