/*
 * Runs RequestFactory.createPostRequest with the stored user id and auth token in doInBackground2
 * and keeps the ApiResponse in result. onPreExecute and onPostExecute add nothing, and nothing in
 * this class reads result.
 */
package module.wall;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class UserInfoTask extends ContextTask {

	Context context;
	String userId, authToken;
	ApiResponse result;

	public UserInfoTask(Context context, String userId, String authToken) {
		this.context = context;
		this.userId = userId;
		this.authToken = authToken;

	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected Void doInBackground2(String... params) {
		RequestFactory factory = RequestFactory.getInstance();
		result = factory.createPostRequest(userId, authToken);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

	}

}
