/*
 * Runs the account request with the stored user id and session key. If a reply arrives, it records
 * step 2 in the default shared preferences and opens ActivityCurrentAthelete. onPostExecute2 reads
 * the field that doInBackground2 filled.
 */
package module.athlete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalvavel.ActivityCurrentAthelete;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class CurrentAthleteTask extends ContextTask {
	
	Context context;
	String userId;
	String sessionKey;
	ApiResponse result;
	
	SharedPreferences preferences;
	
	public CurrentAthleteTask(Context context,String userId, String pass) {
		this.context=context;
		this.userId=userId;
		// The constructor's pass argument is kept as the session key handed to
		// createAccountRequest.
		this.sessionKey=pass;
		
		this.preferences=PreferenceManager.getDefaultSharedPreferences(context);
	}

	@Override
	protected Void doInBackground2(String... params) {
		result=RequestFactory.getInstance().createAccountRequest(userId,sessionKey);
		return null;
	}
	
	@Override
	protected void onPreExecute2() {
		
	}
	@Override
	protected void onPostExecute2(Void result)
	{
		super.onPostExecute2(result);
		// this.result is the stored ApiResponse, not the Void parameter of the same name. A null
		// reply leaves the current screen open.
		if(this.result!=null)
		{
			
			SharedPreferences.Editor editor=preferences.edit();
			editor.putString("steps", "2");
			editor.commit();
			// context is cast to Activity further down in order to finish it, so the task must be
			// built with an Activity.
			Intent inn=new Intent(context,ActivityCurrentAthelete.class);
			context.startActivity(inn);
			((Activity)context).finish();
		}
	}

}
