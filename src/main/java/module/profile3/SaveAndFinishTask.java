package module.profile3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

/**
 * Saves a subset of profile fields through createImageRequest. When built with a progress bar, it
 * also closes the calling activity once the save succeeded.
 */
public class SaveAndFinishTask extends ContextTask {
	
	Context context;
	ApiResponse apiResult;
	ProgressBar progressBar;
	String userId;
	String mode;
	String zipCode;
	String school;
	String degree;
	String sportId;
	String graduateMonth;

	/* Construct the task */
	public SaveAndFinishTask(Context context, 
			String userId, 
			String mode, 
			String degree,
			String school,
			String zipCode,
			String sportId,
			String graduateMonth) {
		this.context = context;
		this.userId = userId;
		this.mode = mode;	
		this.zipCode = zipCode;
		this.school	= school;
		this.degree = degree;
		this.sportId = sportId;
		this.graduateMonth = graduateMonth;
	}
	
	/**
	 * Use this constructor when the screen should show progress and then close itself.
	 */
	public SaveAndFinishTask(Context context, 
			String userId, 
			String mode, 
			String degree,
			String school,
			String zipCode,
			String sportId,
			String graduateMonth,
			ProgressBar progressBar) {
		this.context = context;
		this.userId = userId;
		this.mode = mode;	
		this.zipCode = zipCode;
		this.school	= school;
		this.degree = degree;
		this.sportId = sportId;
		this.graduateMonth = graduateMonth;
		this.progressBar = progressBar;
	}

	@Override
	protected void onPreExecute2() {
		if(progressBar != null) {
			progressBar.setVisibility(ProgressBar.VISIBLE);
		}
	}

	@Override
	protected void onPostExecute2(Void result) {
	
		super.onPostExecute2(result);
	
		// The progress bar also decides whether to finish. Only tasks built with one return
		// RESULT_OK and call finish(), once the request succeeded; a failed one is shown in a
		// dialog. In that case context must be an Activity, or the cast throws.
		if(progressBar != null) {
			progressBar.setVisibility(ProgressBar.GONE);
			if (apiResult.status != ApiResponse.ResponseStatus.success) {
				MessageDialog dialog = new MessageDialog(context, "Save Failed", apiResult.label);
				dialog.create();
				dialog.show();
				return;
			}
			/* Set intent result */
			Activity activity = (Activity)context;
			Intent resultData = new Intent();
			activity.setResult(Activity.RESULT_OK, resultData);
			activity.finish();
		}
	}

	@Override
	protected Void doInBackground2(String... params) {
		// This passes degree, zipCode, sportId, school in that order, which differs from the
		// constructor's order. Keep it matching createImageRequest.
		apiResult = RequestFactory.getInstance().createImageRequest(userId, mode, degree, zipCode, sportId, school, graduateMonth);
		return null;
	}

}
