package com.dalvavel;

/**
 * Loads the authorization page for the stored request token.
 */
class TwitterLoadAuthUrlRunnable implements Runnable {
	final TwitterRequestTokenRunnable task;
	TwitterLoadAuthUrlRunnable(TwitterRequestTokenRunnable twitterRequestTokenRunnable) {
		task = twitterRequestTokenRunnable;
	}

	@Override
	public void run() {
		// This is posted only after requestToken was set.
		task.activity.webView.loadUrl(TwitterLoginActivity.requestToken.getAuthenticationURL());
	}

}
