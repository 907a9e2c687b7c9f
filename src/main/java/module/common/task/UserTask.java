/*
 * Sends the key and value given at construction to the request factory's user type request and
 * keeps the returned response in result. The post hook only defers to the parent.
 */
package module.common.task;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;

public class UserTask extends ContextTask {
	Context context;
	ApiResponse result;
	String key;
	String value;

	public UserTask(final Context context, final String key, final String value) {
		this.context = context;
		this.key = key;
		this.value = value;
	}

	@Override
	protected Void doInBackground2(String... arg0) {
		result = RequestFactory.getInstance().createUserTypeRequest(key, value);
		return null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}
}
