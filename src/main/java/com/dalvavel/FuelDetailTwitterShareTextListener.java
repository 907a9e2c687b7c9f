/*
 * Builds tweet text from the item and posts it, or opens TwitterLoginActivity with the news item
 * and that text when no token is saved. Posting builds a twitter4j client from the consumer key
 * and secret resources and the saved access token pair. It runs a TwitterPostTask with
 * newsItem.email, and setup exceptions end in an ERROR toast.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import module.common.config.LinkUtils;
import module.twitter.TwitterPostTask;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Handler for share-button click
 * 
 */
class FuelDetailTwitterShareTextListener implements View.OnClickListener {

	private final ActivityFuelDetail activity;

	FuelDetailTwitterShareTextListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

			
		// With a non-empty name the text is type, then the plain-text name, a space and the link:
		// type "News", name "Big race" and link L give "NewsBig race L". Without a name it is
		// type, a space and the link. An empty summaryText assigns nothing, so extraValue keeps
		// its earlier value.
		if (activity.newsItem.name != null && activity.newsItem.name.length() > 0)
		{
			if (activity.summaryText != null && activity.summaryText.length() > 0)
				activity.extraValue = activity.newsItem.type + LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars( activity.newsItem.name)) + " " + activity.summaryText;
		}
		else if (activity.summaryText != null && activity.summaryText.length() > 0) 
			activity.extraValue = activity.newsItem.type + " " + activity.summaryText;
		
		if (TwitterLoginActivity.hasSavedToken(activity.context))
		{		
		    try
		    {
		    	  ConfigurationBuilder builder = TwitterLoginActivity.configuration();
		          builder.setOAuthConsumerKey (activity.context.getResources().getString(R.string.twitter_consumer_key));
		          builder.setOAuthConsumerSecret (activity.context.getResources().getString(R.string.twitter_consumer_secret));
                 
		          // now create the configuration
		          // from your access token and secret
		          builder.setOAuthAccessToken(TwitterLoginActivity.getSavedToken(activity.context));
		          builder.setOAuthAccessTokenSecret(TwitterLoginActivity.getSavedTokenSecret(activity.context));
		          Configuration configuration = builder.build();
		          
		          Twitter twitter = new TwitterFactory (configuration).getInstance();

		          // fromHtmlSafe runs on the whole combined text, so any HTML in type or the link
		          // is also turned into plain text.
		          TwitterPostTask postTask = new TwitterPostTask (activity, activity.context , LinkUtils.fromHtmlSafe (activity.extraValue). toString () , activity.newsItem.email, twitter);
		          postTask . execute ();
		    }
		    catch ( Exception e)
		    {
		          Toast.makeText (activity.context, "ERROR", Toast.LENGTH_SHORT).show();
		    }		
		}
		else
		{			
    		Intent intent = new Intent(activity.context, TwitterLoginActivity.class);
			intent.putExtra("data", activity.newsItem);
			intent.putExtra("post", activity.extraValue);
			activity.startActivity(intent);
		}
	}
}
