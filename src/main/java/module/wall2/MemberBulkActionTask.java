/*
 * Sends one job seeker request, built from eight stored strings, off the UI thread. It then closes
 * the calling screen. On success it also shows the server message and clears the search and link
 * lists cached in LinkUtils.
 */
package module.wall2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import module.common.config.LinkUtils;
import module.common.endpoint.ResponseField;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class MemberBulkActionTask extends ContextTask
{

	Context context;
	ApiResponse result;
	String userId, userType, groupId, requestType, ownerId, recipientId, flagA, flagB;

	/**
	 * The parameters land in differently named fields: rec_ids in groupId, job_ids in flagA,
	 * group_id in ownerId, txt_search in recipientId and list_start in flagB. doInBackground2
	 * forwards them in that arrangement.
	 */
	public MemberBulkActionTask(Context ctx, String user_id, String user_type, String rec_ids, String job_ids, String request_type,
			String group_id, String txt_search, String list_start)
	{
		context = ctx;
		userType = user_type;
		groupId = rec_ids;
		userId = user_id;
		flagA = job_ids;
		ownerId = group_id;
		flagB = list_start;
		requestType = request_type;
		recipientId = txt_search;
		flagB = list_start;

		// user_type and rec_ids must be non-null, because Log.e throws on a null message.
		Log.e("JOB IDS FROM TASK : ", user_type);
		Log.e("REC IDS FROM TASK : ", rec_ids);
	}

	@Override
	protected void onPreExecute()
	{
	}

	@Override
	protected Void doInBackground2(String... params)
	{
		result = RequestFactory.getInstance().createJobSeekerRequest(userId, userType, groupId, flagA, requestType, ownerId, recipientId, flagB);

		return null;
	}

	@Override
	protected void onPostExecute(Void v)
	{
		// The activity is finished before the result is checked, whether or not the request
		// succeeded.
		super.onPostExecute(v);
		((Activity) context).finish();

		// A null result or any non-success status skips the toast and leaves the cached lists in
		// place.
		if(result != null && result.status == ResponseField.ResponseStatus.success)
		{
			Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();

			LinkUtils.recentSearches = null;
			LinkUtils.recentLinks = null;
			LinkUtils.pendingLinks = null;
		}

	}

}
