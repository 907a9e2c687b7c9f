package com.dalvavel;

import module.common.endpoint.ServiceAddress;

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
		// This is posted only after requestToken was set. The token forms the page's address from
		// twitter4j's own settings, so the page goes through the service setting here.
		task.activity.webView.loadUrl(ServiceAddress.of(TwitterLoginActivity.requestToken.getAuthenticationURL()));
	}

}
