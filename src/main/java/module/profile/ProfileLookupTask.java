/*
 * The task's lifecycle steps share its fields. onPreExecute shows the progress bar, and
 * doInBackground2 stores the RequestFactory answer for the name in result. onPostExecute then
 * picks a profile screen or a browser page from that answer. The bar is hidden two seconds later
 * through HideProgressRunnable.
 */
package module.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Browser;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;

import module.common.endpoint.ServiceConstants;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * This task looks up the user id for a given profile name. If one is found, it opens 
 * ActivityMyProfile or ActivityOtherProfile based upon whether the found id matches 
 * the given user id; otherwise the given url is opened in a browser.
 */
public class ProfileLookupTask extends ContextTask
{	
	Context context;
	String name,userId,url;
	
	ProgressBar progressBar;
	
	public ProfileLookupTask(Context context, String name, String userId,String url,ProgressBar progressBar) {
		super();
		this.context = context;
		this.name = name;
		this.userId = userId;
		this.url=url;
		this.progressBar = progressBar;
	
	}
	
	@Override
	protected void onPreExecute() {
		progressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Carries the answer from doInBackground2 to onPostExecute; null means no answer was produced.
	 */
	ApiResponse result;

	
	@Override
	protected Void doInBackground2(String... params) {
		result = RequestFactory.getInstance().createProfileNameRequest(name);
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// The parameter shadows the field, so the lookup answer must be read as this.result.
		if(this.result!=null)
		{
			if(this.result.status==ServiceConstants.ResponseStatus.success)
			{
				// A match with the caller's own id opens their own profile; any other id opens the
				// other-profile screen with that id and fixed usertype and isConnected extras.
				if(this.result.userId.equals(userId))
				{
					Intent intent = new Intent(context,ActivityMyProfile.class);
					context.startActivity(intent);
				}
				else 
				{
					Intent intent = new Intent(context,ActivityOtherProfile.class);
					intent.putExtra("id", this.result.userId);
					intent.putExtra("usertype", "j");
					intent.putExtra("isConnected", "1");
					context.startActivity(intent);
				}
			}
			else
			{
				Log.e("NO ID FOUND : ", "no id found useing name = "+name);
				if(url.regionMatches(true, 0, "http://", 0, 7)||url.regionMatches(true, 0, "https://", 0, 8))
				{
					try 
					{
						Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
						// Tags the view intent with this app's package name as the Browser
						// application id.
						intent.putExtra(Browser.EXTRA_APPLICATION_ID,context.getPackageName());
						context.startActivity(intent);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						Toast.makeText(context, "Can't handle this link", Toast.LENGTH_SHORT).show();
					}
				}
				else 
				{
					url = "http://"+url;
					try 
					{
						Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
						intent.putExtra(Browser.EXTRA_APPLICATION_ID,context.getPackageName());
						context.startActivity(intent);
					}
					catch(Exception e)
					{
						e.printStackTrace();
						Toast.makeText(context, "Can't handle this link", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		else 
		{
			// With no answer at all, the url is opened as given, without the scheme prefix added
			// in the branch above.
			Log.e("NO ID FOUND : ", "no id found useing name = "+name);
			try 
			{
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				intent.putExtra(Browser.EXTRA_APPLICATION_ID,context.getPackageName());
				context.startActivity(intent);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				Toast.makeText(context, "Can't handle this link", Toast.LENGTH_SHORT).show();
			}
		}
		 Handler handler = new Handler();
		   
		    // The Handler is bound to the thread running onPostExecute, and the 2000 ms delay
		    // keeps the bar visible while the started screen or browser comes up.
		    handler.postDelayed(new HideProgressRunnable(this), 2000);
	}
}
