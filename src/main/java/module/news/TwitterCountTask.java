/*
 * Fetches a share count for one URL from a count service and shows it in two text views.
 * onPreExecute must run before doInBackground2, because it appends the encoded share URL to
 * twitterUrl and cleans it. The background step parses the reply as plain JSON and stores "count",
 * which onPostExecute shows in both views when it is non-empty.
 */
package module.news;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import module.common.application.ServiceHandler;
import module.common.config.LinkUtils;
import module.common.endpoint.ServiceAddress;
import module.common.task.ContextTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterCountTask extends ContextTask
{
	Context context;
	String shareUrl = "";
	String count = "";
	String twitterUrl = ServiceAddress.of("http://urls.api.twitter.com/1/urls/count.json?url=");

	TextView countView, countViewCopy;

	public TwitterCountTask(Context context, String shareUrl,
			TextView countView, TextView countViewCopy)
	{
		this.context = context;
		this.shareUrl = shareUrl;
		this.countView = countView;
		this.countViewCopy = countViewCopy;
	}

	/**
	 * Spaces and newlines become %20, and a double newline becomes only one %20. Carriage returns
	 * and tabs are dropped, so "a\tb c" becomes "ab%20c".
	 */
	String cleanUrl(String myUrl)
	{
		String tempUrl = myUrl;
		tempUrl = tempUrl.replaceAll(" ", "%20");
		tempUrl = tempUrl.replaceAll("\\r", "");
		tempUrl = tempUrl.replaceAll("\\t", "");
		tempUrl = tempUrl.replaceAll("\\n\\n", "%20");
		tempUrl = tempUrl.replaceAll("\\n", "%20");
		return tempUrl;
	}

	@Override
	protected Void doInBackground2(String... params)
	{

		ServiceHandler sh = new ServiceHandler();
		// Making a request to url and getting response
		String jsonStr = sh.makeServiceCall(twitterUrl, 2);
		if (jsonStr != null)
		{
			Log.e("TwRes", jsonStr);
			try
			{
				JSONObject jObj = new JSONObject(jsonStr);
				// getString throws when "count" is absent, and the catch then leaves count as "".
				// A numeric count arrives as its text, so 12 becomes "12".
				count = jObj.getString("count");
			} catch (JSONException e)
			{
				e.printStackTrace();
			}

		} else
		{
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}
		return null;
	}

	@Override
	protected void onPreExecute()
	{
		twitterUrl = twitterUrl + Uri.encode(shareUrl);
		twitterUrl = cleanUrl(twitterUrl);
		Log.e("TwURL", twitterUrl);
	}

	@Override
	protected void onPostExecute(Void param)
	{
		super.onPostExecute(param);
		if (count != null && count.length() > 0)
		{
			countView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(count)));
			countViewCopy.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(count)));

		}
	}

}
