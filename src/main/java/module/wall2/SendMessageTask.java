/*
 * Sends a message about a post through RequestFactory's createSportsMessageRequest, carrying the
 * user, post, comment text, group name, master flag and page. On success it shows the server's
 * message as a short toast.
 */
package module.wall2;

import android.content.Context;
import android.widget.Toast;

import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class SendMessageTask extends ContextTask {

	Context context;
	String userId, postId, userType, comment, groupName, isMaster;
	int page;

	ApiResponse result;

	public SendMessageTask(Context context, String userId, String userType,
			String postId, String comment, String groupName, String isMaster,
			int page) {
		this.context = context;
		this.userType = userType;
		this.userId = userId;
		this.postId = postId;
		this.comment = comment;
		this.isMaster = isMaster;
		this.groupName = groupName;
		this.page = page;
	}

	@Override
	protected Void doInBackground2(String... params) {

		// The result is kept in a field for onPostExecute. A null result, or any status other than
		// success, shows nothing.
		result = RequestFactory.getInstance().createSportsMessageRequest(userId,
				userType, postId, comment, groupName, isMaster, page);
		return null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void results) {
		super.onPostExecute(results);
		if (result != null && result.status == ResponseStatus.success) {
			Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();
		}

	}

}
