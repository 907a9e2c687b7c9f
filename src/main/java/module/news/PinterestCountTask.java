/*
 * Fetches a share count for one URL from a count service and shows it in two text views.
 * onPreExecute must run before doInBackground2, because it finishes pinterestUrl by appending the
 * encoded share URL and the format suffix. doInBackground2 strips the callback wrapper from the
 * reply and stores "count". onPostExecute then copies that value into countView and countViewCopy.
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

public class PinterestCountTask extends ContextTask
{
	
	Context context;
	String shareUrl = "", count = "";
	String pinterestUrl = ServiceAddress.of("http://api.pinterest.com/v1/urls/count.json?url=");
	String formatSuffix = "&format=json";
	TextView countView, countViewCopy;

	public PinterestCountTask(Context context, String shareUrl,
			TextView countView, TextView countViewCopy)
	{
		this.context = context;
		this.shareUrl = shareUrl;
		this.countView = countView;
		this.countViewCopy = countViewCopy;
	}

	/**
	 * Replaces spaces with %20, removes carriage returns and tabs, and turns each newline into
	 * %20, with a blank-line pair counting once. For example, "a b\n\nc" becomes "a%20b%20c".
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
		String jsonStr = sh.makeServiceCall(pinterestUrl, 1);

		if (jsonStr != null)
		{
			// Strip the JSONP callback wrapper
			jsonStr = jsonStr.replace("receiveCount", "");
			// Every parenthesis and every "receiveCount" in the body is removed, not only the
			// wrapper. For example, receiveCount({"count":5}) becomes {"count":5}.
			jsonStr = jsonStr.replace("(", "");
			jsonStr = jsonStr.replace(")", "");
			Log.e("PInRes", jsonStr);
			try
			{
				JSONObject jsonObj = new JSONObject(jsonStr);

				// Counts
				if (jsonObj.has("count"))
				{
					count = jsonObj.getString("count");
				}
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
		pinterestUrl = pinterestUrl + Uri.encode(shareUrl) + formatSuffix;
		pinterestUrl = cleanUrl(pinterestUrl);
		Log.e("PIn", pinterestUrl);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		super.onPostExecute(result);
		// count starts as "" and is replaced only by a parsed value. A failed request, or a reply
		// without "count", leaves the text of both views unchanged.
		if (count != null && count.length() > 0)
		{
			countView.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(count)));
			countViewCopy.setText(LinkUtils.fromHtmlSafe(LinkUtils
					.decodeSpecialChars(count)));

		}

	}
}
