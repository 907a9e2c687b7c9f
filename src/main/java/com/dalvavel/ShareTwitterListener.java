/*
 * Posts the prepared caption and image to Twitter through twitter4j when a saved login token
 * exists, and otherwise opens the login screen with the same data. In both cases it then closes
 * the share tooltip and hides the overlay.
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

class ShareTwitterListener implements View.OnClickListener {

    final ShareClickListener3 shareListener;

    ShareTwitterListener(final ShareClickListener3 shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(final View view) {
        if (TwitterLoginActivity
                .hasSavedToken(shareListener.adapter.context)) {
            try {

                // The client is configured from the login activity's base builder, the app's
                // consumer key and secret from string resources, and the saved access token and
                // secret.
                final ConfigurationBuilder builder = TwitterLoginActivity.configuration();
                builder.setOAuthConsumerKey(shareListener.adapter.context.getResources().getString(R.string.twitter_consumer_key));
                builder.setOAuthConsumerSecret(shareListener.adapter.context.getResources().getString(R.string.twitter_consumer_secret));

                builder.setOAuthAccessToken(TwitterLoginActivity.getSavedToken(shareListener.adapter.context));
                builder.setOAuthAccessTokenSecret(TwitterLoginActivity
                        .getSavedTokenSecret(shareListener.adapter.context));

                final Configuration configuration = builder.build();

                final TwitterFactory factory = new TwitterFactory(configuration);
                final Twitter twitter = factory.getInstance();
                Log.e("image path while twitter is : ", String.valueOf(shareListener.adapter.wall.shareImage));

                // A video url replaces both the link and the caption, so a video post tweets only
                // its url. These writes change the wall's shared fields.
                if (shareListener.adapter.wall.shareVideo != null
                        && shareListener.adapter.wall.shareVideo.length() > 0) {
                    shareListener.adapter.wall.shareLink = shareListener.adapter.wall.shareVideo;
                    shareListener.adapter.wall.shareCaption = shareListener.adapter.wall.shareVideo;
                }
                // When the caption is still empty but a link exists, the link becomes the caption.
                // For example, a link post, for which ShareClickListener3 sets no caption, tweets
                // its url.
                if ((shareListener.adapter.wall.shareCaption == null || shareListener.adapter.wall.shareCaption.length() == 0)
                        && (shareListener.adapter.wall.shareLink != null && shareListener.adapter.wall.shareLink.length() > 0)) {
                    shareListener.adapter.wall.shareCaption = shareListener.adapter.wall.shareLink;
                }

                // Only the caption and image are handed to TwitterPostTask, so the link reaches
                // the tweet only through the caption.
                new TwitterPostTask(shareListener.adapter.activity, shareListener.adapter.context,
                        shareListener.adapter.wall.shareCaption,
                        shareListener.adapter.wall.shareImage, twitter).execute();

            } catch (final Exception e) {
                // Any exception while building the client or starting the task shows a short
                // "ERROR" toast. The tooltip is still closed below.
                Toast.makeText(shareListener.adapter.context, "ERROR", Toast.LENGTH_SHORT).show();
            }
        } else {
            // ask user to log into twitter
            final Intent twitterIntent = new Intent(shareListener.adapter.context,
                    TwitterLoginActivity.class);

            // Without a token, the image path, caption and link are passed as extras to the login
            // screen.
            twitterIntent.putExtra("imagepath",
                    shareListener.adapter.wall.shareImage);

            twitterIntent.putExtra("caption", shareListener.adapter.wall.shareCaption);
            twitterIntent.putExtra("url", shareListener.adapter.wall.shareLink);
            shareListener.adapter.context.startActivity(twitterIntent);
        }

        shareListener.adapter.wall.tooltip.remove();
        shareListener.adapter.wall.tooltip = null;
        shareListener.adapter.wall.blurLayout.setVisibility(View.GONE);
    }
}
