/*
 * Click handler for the Twitter entry. With a saved token, it builds a twitter4j client and posts
 * the share text and picture in a background task. Without one, it opens the login activity with
 * the image path and caption. Either way, the dialog is dismissed.
 */
package module.common.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvavel.R;

import module.twitter.TwitterPostTask;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

class TwitterShareClickListener implements View.OnClickListener {

    private final ShareDialog dialog;

    TwitterShareClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Both branches depend on the saved token state kept by TwitterLoginActivity.
        if (com.dalvavel.TwitterLoginActivity.hasSavedToken(dialog.context)) {
            try {
                ConfigurationBuilder cb = com.dalvavel.TwitterLoginActivity.configuration();
                cb.setOAuthConsumerKey(dialog.context.getResources().getString(R.string.twitter_consumer_key));
                cb.setOAuthConsumerSecret(dialog.context.getResources().getString(R.string.twitter_consumer_secret));
                cb.setOAuthAccessToken(com.dalvavel.TwitterLoginActivity.getSavedToken(dialog.context));
                cb.setOAuthAccessTokenSecret(
                        com.dalvavel.TwitterLoginActivity.getSavedTokenSecret(dialog.context));
                Configuration c = cb.build();
                Twitter twitter = (new TwitterFactory(c)).getInstance();
                // The posted text replaces the description. customLink is applied first and link
                // second, so link wins. For example, customLink "a" with link "b" posts "b", and
                // both empty leaves the caption unchanged.
                if (dialog.customLink != null && dialog.customLink.length() > 0) {
                    dialog.description = dialog.customLink;
                }
                if (dialog.link != null && dialog.link.length() > 0) {
                    dialog.description = dialog.link;
                }
                TwitterPostTask twitterPostTask = new TwitterPostTask(dialog.activity, dialog.context, dialog.description, dialog.picturePath, twitter);
                twitterPostTask.execute(new String[0]);
            } catch (Exception e) {
                // Any failure building the client or starting the task shows a generic toast. The
                // dialog is still dismissed below.
                Toast.makeText(dialog.context, "ERROR", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The login path passes the caption unmodified, since the link substitution above only
            // happens with a saved token.
            Intent intent = new Intent(dialog.context, com.dalvavel.TwitterLoginActivity.class);
            intent.putExtra("imagepath", dialog.picturePath);
            intent.putExtra("caption", dialog.description);
            dialog.context.startActivity(intent);
        }
        // Dismissal happens right after the task starts or the activity launches, not after the
        // post completes.
        dialog.dismiss();
    }
}
