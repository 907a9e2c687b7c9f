/*
 * Runs on the UI thread after the request-token fetch fails. It closes the loading dialog, shows
 * the exception text in a short toast and finishes the login activity.
 */
package com.dalvavel;

import android.widget.Toast;

class TwitterRequestErrorRunnable implements Runnable {
	final TwitterRequestTokenRunnable task;
    private final String message;
	TwitterRequestErrorRunnable(TwitterRequestTokenRunnable twitterRequestTokenRunnable, String nachricht) {
		task = twitterRequestTokenRunnable;
		message = nachricht;
	}

	@Override
	public void run() {
		task.activity.loadingDialog.cancel();
		Toast.makeText(task.activity, message.toString(), Toast.LENGTH_SHORT).show();
		task.activity.finish();
	}

}
