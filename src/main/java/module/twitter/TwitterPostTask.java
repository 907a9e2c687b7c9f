package module.twitter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dalvavel.TwitterLoginActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import module.common.task.ContextTask;
import twitter4j.StatusUpdate;
import twitter4j.Twitter;

/**
 * Tweets the text through the signed-in Twitter client, with the image attached when imagePath
 * names one: an http(s) address is downloaded, anything else is read as a local file. A toast
 * tells the outcome; the sign-in screen, which exists only for the share, is then closed.
 */
public class TwitterPostTask extends ContextTask {

	final Activity activity;
	final Context context;
	final String text;
	final String imagePath;
	final Twitter twitter;
	boolean posted = false;

	public TwitterPostTask(Activity activity, Context context, String text, String imagePath,
			Twitter twitter) {
		this.activity = activity;
		this.context = context;
		this.text = text;
		this.imagePath = imagePath;
		this.twitter = twitter;
	}

	/**
	 * The form used for a shared item after sign-in; the mode value does not change the post.
	 */
	public TwitterPostTask(Activity activity, Context context, String text, String imagePath,
			Twitter twitter, int mode) {
		this(activity, context, text, imagePath, twitter);
	}

	@Override
	protected Void doInBackground2(String... params) {
		InputStream image = null;
		try {
			StatusUpdate update = new StatusUpdate(text == null ? "" : text);
			if (imagePath != null && imagePath.length() > 0) {
				if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
					image = new URL(imagePath).openStream();
					update.setMedia(imagePath.substring(imagePath.lastIndexOf('/') + 1), image);
				} else {
					update.setMedia(new File(imagePath));
				}
			}
			twitter.updateStatus(update);
			posted = true;
		} catch (Exception e) {
			Log.e("TwitterPostTask", "" + e.getMessage());
		} finally {
			try {
				if (image != null) {
					image.close();
				}
			} catch (Exception ignore) {
				// nothing left to release
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		Toast.makeText(context, posted ? "Posted to Twitter" : "Could not post to Twitter",
				Toast.LENGTH_SHORT).show();
		if (activity instanceof TwitterLoginActivity) {
			activity.finish();
		}
	}
}
