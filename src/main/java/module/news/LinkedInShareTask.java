/*
 * Fetches a share count for one link from a count service that takes the link as a url query
 * parameter, and shows it in two text views. The flow matches the other share-count task:
 * onPreExecute builds the address, doInBackground2 calls the service and reads fCnt from the JSON
 * reply, and onPostExecute copies a non-empty count into both views. The link is percent-encoded
 * first, and the json format suffix is appended after it.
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

public class LinkedInShareTask extends ContextTask
{
	String shareUrlSuffix = "";
	String shareCount = "";
	String shareUrl = ServiceAddress.of("http://www.linkedin.com/countserv/count/share?url=");
	String formatSuffix = "&format=json";
	TextView countView;
	TextView countViewAlt;
	Context context;
	
	public LinkedInShareTask(Context context, String shareUrlSuffix,TextView countView, TextView countViewAlt)
	{
	  this.context = context;
	  this.shareUrlSuffix = shareUrlSuffix;
	  this.countView = countView;
	  this.countViewAlt = countViewAlt;
	}
	
	 /**
	  * Uri.encode has already escaped the whitespace in the suffix, so this pass can only change
	  * whitespace in the base address or the format suffix. Example: a space becomes %20, and a
	  * tab or carriage return is dropped.
	  */
	 String encodeUrl(String sURL)	
		{	   
			sURL =  sURL.replaceAll(" ","%20")
						.replaceAll("\\r","")
						.replaceAll("\\t","")
						.replaceAll("\\n\\n","%20")
						.replaceAll("\\n", "%20");
			return sURL;
		}
	
	@Override
	protected void onPreExecute()
	{
	  // The suffix is percent-encoded, so characters such as & ? or # stay inside the url
	  // parameter.
	  shareUrl +=  ( Uri.encode(shareUrlSuffix) + formatSuffix ); 	
	  shareUrl = encodeUrl(shareUrl);
	  Log.e("LINk", shareUrl);
	}

	@Override
	protected Void doInBackground2(String... params)
	{
		ServiceHandler serviceHandler = new  ServiceHandler();
		String jsonStr =  serviceHandler.makeServiceCall(shareUrl, 1);
		if (jsonStr != null)
		{
			try 
			{
				JSONObject jObject= new JSONObject(jsonStr);
				 
				 // getString throws when fCnt is missing. The catch then leaves shareCount empty,
				 // so neither view changes.
				 shareCount = jObject.getString("fCnt");
							  
		} 
		catch (JSONException e)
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
	protected void onPostExecute( Void result ) 
	{
		 
		super.onPostExecute(result);

		// The views are updated only after a successful read; a failed call or parse keeps the
		// text they already show.
		if(shareCount!=null && shareCount.length()>0)
		{
			countView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(shareCount) ));
			 countViewAlt.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(shareCount) ));
			
		}
	}
}
