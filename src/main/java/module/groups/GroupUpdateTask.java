/*
 * Task that sends one user's new status for one group through RequestFactory and keeps the
 * returned ApiResponse in result. onTaskStart does nothing and onTaskComplete only calls the base
 * class, so the response is neither shown nor passed on.
 */
package module.groups;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class GroupUpdateTask extends ContextTask {

	ApiResponse result;
	Context context;
	String userId, status;
	String groupId;

	public GroupUpdateTask(Context context, String userId, String groupId,
			String status) {
		this.context = context;
		
		this.userId = userId;
		this.status = status;
		this.groupId = groupId;
	
	}

	@Override
	protected void onTaskStart() {
	}

	@Override
	protected void onTaskComplete(Void result) {
		super.onTaskComplete(result);
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		// The response is stored in a field while the method returns null, so result is the only
		// place the reply is kept.
		result = RequestFactory.getInstance().createGroupChangeRequest(
					userId,groupId, status);
		return null;

	}

}
