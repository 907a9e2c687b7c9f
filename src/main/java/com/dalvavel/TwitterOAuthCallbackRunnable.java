/*
 * Completes the Twitter OAuth login and then posts. It reads the verifier from the callback URI
 * and exchanges it, together with the stored request token, for an access token. It saves the
 * token and its secret in private preferences and sets result 1111. It then starts a
 * TwitterPostTask. Any exception along the way is logged, sets result 2222 and finishes the
 * activity.
 */
package com.dalvavel;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import twitter4j.auth.AccessToken;

import module.common.config.LinkUtils;
import module.twitter.TwitterPostTask;

class TwitterOAuthCallbackRunnable implements Runnable {

	final TwitterLoginActivity activity;
	private final Uri uri;
	TwitterOAuthCallbackRunnable(TwitterLoginActivity twitterLoginActivity,
			Uri uri2) {
		activity = twitterLoginActivity;
		uri = uri2;
	}

	@Override
	public void run() {
		// The verifier comes from the oauth_verifier query parameter of the URI caught by
		// TwitterLoginWebViewClient.
		String verifier = uri.getQueryParameter("oauth_verifier");
        try {
        	// Mode 0 is Context.MODE_PRIVATE, so only this app can read these preferences.
        	SharedPreferences prefs = activity.getSharedPreferences("demo_twitter_oauth", 0);
        	
        	// This needs TwitterLoginActivity.requestToken, which TwitterRequestTokenRunnable sets
        	// before the login page loads. The verifier is only valid for that token.
        	AccessToken accessToken = TwitterLoginActivity.twitter.getOAuthAccessToken(TwitterLoginActivity.requestToken, verifier);
	        SharedPreferences.Editor edit = prefs.edit();
	        edit.putString("demo_oauth_token", accessToken.getToken());
	        edit.putString("demo_oauth_token_secret", accessToken.getTokenSecret());
	        // commit() writes synchronously, so the token is stored before posting begins.
	        edit.commit();
	
	        Log.d("TLoginActivity", "TWITTER LOGIN SUCCESS ----TOKEN received");
	        Log.d("TLoginActivity", "TWITTER LOGIN SUCCESS ----TOKEN SECRET received");
	        // 1111 marks success and is set before either post task starts. Failures below set
	        // 2222 instead.
	        activity.setResult(1111);
	        // An explicit caption or image path wins. Otherwise the text that the caller composed
	        // ("post"), else the item's title, is stripped of HTML before posting.
	        if((activity.caption != null && activity.caption.length()>0) || (activity.imagePath!=null && activity.imagePath.length()>0))
	        	new TwitterPostTask(activity, activity.context, activity.caption, activity.imagePath, TwitterLoginActivity.twitter).execute();
	        else
	        	new TwitterPostTask(activity, activity.context,LinkUtils.fromHtmlSafe(activity.postText != null ? activity.postText : LinkUtils.decodeSpecialChars(activity.shareData.type)).toString(), activity.shareData.email, TwitterLoginActivity.twitter, 0).execute();  
        }
        catch (Exception e) {
        	e.printStackTrace();
        	if(e.getMessage()!=null)
            	Log.e("TLoginActivity", e.getMessage().toString());
            else
            	Log.e("TLoginActivity", "ERROR: Twitter callback failed");
            // Only failures finish the activity here. On success, nothing shown here closes it.
            activity.setResult(2222);
            activity.finish();
        }
	}

}
