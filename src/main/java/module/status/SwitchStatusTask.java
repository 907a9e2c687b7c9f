/*
 * Sends a status change for a user and sets the MySwitch from the answer. doInBackground2 stores
 * the RequestFactory result in the field, and onPostExecute picks the checked state from it in
 * three cases.
 */
package module.status;

import android.content.Context;
import android.util.Log;

import com.module.widget.MySwitch;

import module.common.endpoint.ServiceConstants;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class SwitchStatusTask extends ContextTask
{
	Context context;
	String userId,statusCode,activityType;
	MySwitch switchView;
	
	
	public SwitchStatusTask(Context context, String userId,String statusCode,String activityType,
			MySwitch switchView) {
		super();
		this.context = context;
		this.userId = userId;
		this.statusCode = statusCode;
		this.activityType = activityType;
		this.switchView = switchView;
	}
	
	@Override
	protected void onPreExecute() {
		
	}
	
	ApiResponse result;

	
	@Override
	protected Void doInBackground2(String... params) {
		
		result = RequestFactory.getInstance().createStatusRequest(userId, statusCode, activityType);
		
		return null;
	}
	
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		// The parameter shadows the field, so the answer is this.result; a null answer leaves the
		// switch unchanged.
		if(this.result!=null)
		{
			Log.e("RESULT FROM ELSE IF IS : ", ""+this.result.status);
			
			
			// A non-empty status code from the server takes priority: "1" unchecks the switch and
			// any other value checks it.
			if(this.result.statusCode!=null && this.result.statusCode.length()>0)
			{
				Log.e("STATUS_CODE FROM IF IS : ", this.result.statusCode);
				
				if(this.result.statusCode.equalsIgnoreCase("1"))
				{
					switchView.setChecked(false);
				}
				else 
				{
					switchView.setChecked(true);
				}
			}
			else if(this.result.status==ServiceConstants.ResponseStatus.success)
			{
				// Without a server code, a success uses the requested code: "1" unchecks, "0"
				// checks, and anything else leaves the switch alone.
				Log.e("STATUS_CODE FROM ELSE IF IS : ", statusCode);
				if(statusCode.equalsIgnoreCase("1"))
				{
					switchView.setChecked(false);
				}
				else if(statusCode.equalsIgnoreCase("0"))
				{
					switchView.setChecked(true);
				}
			}
			else
			{
				// On any other status the mapping is reversed: "1" checks and "0" unchecks.
				Log.e("STATUS_CODE FROM ELSE IS : ", statusCode);
				if(statusCode.equalsIgnoreCase("1"))
				{
					switchView.setChecked(true);
				}
				else if(statusCode.equalsIgnoreCase("0"))
				{
					switchView.setChecked(false);
				}
			}
		}
	}
}
