package com.dalvavel;

class TwitterRequestTokenRunnable implements Runnable {
	final TwitterLoginActivity activity;

	TwitterRequestTokenRunnable(TwitterLoginActivity twitterLoginActivity) {
		activity = twitterLoginActivity;
	}

	@Override
	public void run() {
		try 
    	{
    		TwitterLoginActivity.requestToken = TwitterLoginActivity.twitter.getOAuthRequestToken("oauth://t4j"); 
    		
    	}catch (Exception e) {
    		final String nachricht = e.toString();
    		activity.runOnUiThread(new TwitterRequestErrorRunnable(this, nachricht));
    		// Returning here stops the login page from loading after a failure.
    		return;
		}
    	
    	activity.runOnUiThread(new TwitterLoadAuthUrlRunnable(this));
	}
}
