/*
 * Sends a join-group request in the background using four stored strings and keeps the reply in
 * result. onPostExecute only calls the ContextTask version.
 */
package module.wall2;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class MemberStatusTask extends ContextTask
{

	Context context;
	ApiResponse result;
	String userId, userType, groupId, requestType;

	public MemberStatusTask(Context ctx, String user_id, String user_type,  String group_id, String request_type)
	{
		context = ctx;
		userId = user_id;
		userType = user_type;
		groupId = group_id;
		requestType = request_type;
	}

	@Override
	protected void onPreExecute()
	{

	}

	@Override
	protected Void doInBackground2(String... params)
	{
		// Runs on the background thread. The arguments are passed in constructor order: userId,
		// userType, groupId, requestType.
		result = RequestFactory.getInstance().createJoinGroupRequest(userId, userType, groupId, requestType);

		return null;
	}

	@Override
	protected void onPostExecute(Void v)
	{
		super.onPostExecute(v);

	}
}
