/*
 * Logs a user in. It shows a non-cancelable progress dialog, runs the login request off the
 * calling thread, and then handles the returned UserInfo. A non-empty user id replaces the stored
 * user in UserDatabase and opens ActivityHome with that id. Otherwise, the server's message is
 * shown in a dialog. onPostExecute2 depends on the userInfo field that doInBackground2 set.
 */
package module.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.dalvavel.ActivityHome;

import module.auth.UserInfo;
import module.common.dialog.MessageDialog;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;

public class LoginTask extends ContextTask {
	
	protected ProgressDialog progressDialog;
	Activity activity;
	String userName;
	String password;
	String deviceToken;
	String deviceType;
	String appVersion;
	UserInfo userInfo;
	
	
	public LoginTask(Activity activity,String userName,String password,String deviceToken,String deviceType,String appVersion)
	{
		this.activity=activity;
		this.userName=userName;
		this.password=password;
		this.deviceToken=deviceToken;
		this.deviceType=deviceType;
		this.appVersion=appVersion;
		
	}




	@Override
	protected Void doInBackground2(String... params) {
		
		userInfo = RequestFactory.getInstance().createUserLoginRequest(userName,password,deviceToken,deviceType,appVersion);
		return null;
	}
	
	@Override
	protected void onPreExecute2() {

		// The dialog cannot be dismissed by back or an outside tap, so it stays up until
		// onPostExecute2 closes it.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Loading...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}
	
	@Override
	protected void onPostExecute2(Void result)
	{
		super.onPostExecute2(result);
		if (progressDialog != null && progressDialog.isShowing()) {
			
			progressDialog.dismiss();
		}
		
		// Assumes the login request returned an object. A null or empty userId counts as a failed
		// login.
		if(userInfo.userId!=null && userInfo.userId.length()>0)
		{
			Log.e("USERID", userInfo.userId);
			// Replace the stored user with the freshly logged-in one
			UserDatabase userdb=UserDatabase.getInstance(activity);
			userdb.open();
			userdb.clearUser();
			userdb.saveUser(userInfo);
			// Closes the shared database handle, so any other user of the singleton must call
			// open() again.
			userdb.close();
			
			Intent inn=new Intent(activity,ActivityHome.class);
			inn.putExtra("user_id", ""+userInfo.userId);
			activity.startActivity(inn);
			activity.finish();
		}else{
			
			// userInfo.message is the text the server sent back, which UserLoginRequest fills even
			// when no user data comes back.
			MessageDialog dlg=new MessageDialog(activity,"Register",userInfo.message);
			dlg.create();
			dlg.show();
			
		}
		
		
	}

}
