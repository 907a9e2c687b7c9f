/*
 * Fetches the share count for one link in the background and shows it in two text views. The
 * constructor stores the link suffix and the views. onPreExecute appends the suffix to the base
 * address and escapes its whitespace. doInBackground2 calls the service and keeps
 * share.share_count. onPostExecute writes that count into both views when one was found.
 */
package module.news;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import module.common.application.ServiceHandler;
import module.common.config.LinkUtils;
import module.common.endpoint.ServiceAddress;
import module.common.task.ContextTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookShareTask extends ContextTask
{
	
	String shareUrlSuffix = "";
	String shareCount = "";
	String shareUrl = ServiceAddress.of("http://graph.facebook.com/");
	TextView countView;
	TextView countViewAlt;
	Context context;
	
	
	public FacebookShareTask(Context context, String shareUrlSuffix,TextView countView, TextView countViewAlt)
	{
	  this.context = context;
	  this.shareUrlSuffix = shareUrlSuffix;
	  this.countView = countView;
	  this.countViewAlt = countViewAlt;
	}
	
	/**
	 * Replaces spaces and newlines with %20 and drops carriage returns and tabs. A double newline
	 * is replaced before single ones, so it becomes one %20. For example, "a b\n\nc" becomes
	 * "a%20b%20c". All other characters pass through unescaped.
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
	  shareUrl +=  shareUrlSuffix;  
	  shareUrl = encodeUrl(shareUrl);
	  Log.e("FB", shareUrl);
	}

	@Override
	protected Void doInBackground2(String... params)
	{
		ServiceHandler serviceHandler = new  ServiceHandler();
		// The second argument, 1, is passed to ServiceHandler unchanged. A null reply is only
		// logged and leaves shareCount empty.
		String jsonStr =  serviceHandler.makeServiceCall(shareUrl, 1);
		if (jsonStr != null)
		{
			try 
			{
				JSONObject jObject= new JSONObject(jsonStr);
				// Without a share object the count keeps its empty default, so onPostExecute
				// leaves both views unchanged.
				if (jObject.has("share"))
				{
					shareCount = jObject.getJSONObject("share").getString("share_count");
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		 } 
		 else
		 {
			 Log.e("ServiceHandler", "Couldn't get any data from the url");
		 }  
			
		return null;
	}
	@Override
	protected void onPostExecute( Void result ) 
	{
    
		super.onPostExecute(result);
		
		 // An empty count means there was no reply, no share object or a parse error; in each case
		 // both views keep their previous text.
		 if(shareCount!=null && shareCount.length()>0)
		{
			countView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(shareCount) ));
			 countViewAlt.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(shareCount) ));
			
		}
	}
}
