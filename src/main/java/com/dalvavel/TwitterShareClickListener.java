/*
 * Posts the current share to Twitter from the share tooltip. With a saved token, it builds a
 * twitter4j client from the app's consumer key and secret and the saved token pair, adjusts the
 * share text and runs TwitterPostTask with the description and image. Without one, it opens
 * TwitterLoginActivity with image, caption and URL extras. In both cases the tooltip is then
 * closed and the blur layer hidden.
 */
package com.dalvavel;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import module.twitter.TwitterPostTask;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

class TwitterShareClickListener implements View.OnClickListener {
    final ShareClickListener4 parent;
 
    TwitterShareClickListener(ShareClickListener4 listener) {
        this.parent = listener;
    }
 
    @Override
    public void onClick(View v) {
        if (TwitterLoginActivity.hasSavedToken(this.parent.holder.context)) {
            try {
                ConfigurationBuilder builder = TwitterLoginActivity.configuration();
                builder.setOAuthConsumerKey(this.parent.holder.context.getResources().getString(R.string.twitter_consumer_key));
                builder.setOAuthConsumerSecret(this.parent.holder.context.getResources().getString(R.string.twitter_consumer_secret));
                builder.setOAuthAccessToken(TwitterLoginActivity.getSavedToken(this.parent.holder.context));
                builder.setOAuthAccessTokenSecret(TwitterLoginActivity.getSavedTokenSecret(this.parent.holder.context));
                Configuration configuration = builder.build();
                Twitter twitter = new TwitterFactory(configuration).getInstance();
                Log.e("image path while twitter is : ", String.valueOf(this.parent.holder.shareImage));
                // A non-empty video URL replaces both shareLink and shareDescription, so the tweet
                // text is the video URL alone; these writes change the shared adapter fields.
                if (this.parent.holder.shareVideoUrl != null && this.parent.holder.shareVideoUrl.length() > 0) {
                    this.parent.holder.shareLink = this.parent.holder.shareVideoUrl;
                    this.parent.holder.shareDescription = this.parent.holder.shareVideoUrl;
                }
                // A description that is still empty falls back to the link, so a link post, whose
                // description ShareClickListener4 leaves empty, tweets its URL.
                if ((this.parent.holder.shareDescription == null || this.parent.holder.shareDescription.length() == 0) && this.parent.holder.shareLink != null && this.parent.holder.shareLink.length() > 0) {
                    this.parent.holder.shareDescription = this.parent.holder.shareLink;
                }
                new TwitterPostTask(this.parent.holder.activity, this.parent.holder.context, this.parent.holder.shareDescription, this.parent.holder.shareImage, twitter).execute(new String[0]);
            } catch (Exception e) {
                // Any failure while building the client or starting the task shows a short "ERROR"
                // toast; 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.parent.holder.context, "ERROR", 0).show();
            }
        } else {
            Intent twitterIntent = new Intent(this.parent.holder.context, TwitterLoginActivity.class);
            twitterIntent.putExtra("imagepath", this.parent.holder.shareImage);
            twitterIntent.putExtra("caption", this.parent.holder.shareDescription);
            twitterIntent.putExtra("url", this.parent.holder.shareLink);
            this.parent.holder.context.startActivity(twitterIntent);
        }
        // Runs after either branch and uses the controller stored when ShareClickListener4 opened
        // the tooltip.
        this.parent.holder.home.toolTipController.remove();
        this.parent.holder.home.toolTipController = null;
        this.parent.holder.home.blurLayout.setVisibility(8);
    }
}
