/*
 * Loads states in the background and appends them to a list shared with a StateAdapter, showing a
 * progress view meanwhile. The pre-step shows the progress view and the background step fetches
 * the states. The post-step hides the progress view and, only when states came back, adds a
 * placeholder and then each state in order before notifying the adapter.
 */
package module.state;

import android.content.Context;
import android.view.View;

import java.util.List;

import module.common.api.ApiService;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class LoadStatesTask extends ContextTask {
	Context context;
	View progress;
	StateAdapter adapter;
	List<ApiResponse> items;

	List<ApiResponse> states;

	public LoadStatesTask(Context context, View progress,
			StateAdapter adapter, List<ApiResponse> items) {
		this.context = context;
		this.progress = progress;
		this.adapter = adapter;
		this.items = items;
	}

	@Override
	protected void onPreExecute2() {
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	protected Void doInBackground2(String... params) {
		// Runs off the main thread; the result is kept in a field for onPostExecute2.
		states = ApiService.getInstance().fetchStates();
		return null;
	}

	@Override
	protected void onPostExecute2(Void result) {
		super.onPostExecute2(result);
		progress.setVisibility(View.GONE);

		// On a null or empty result, items is left untouched and no placeholder is added.
		if (states != null && states.size() > 0) {
			// placeholder entry shown first in the list
			ApiResponse state = new ApiResponse();
			state.name = "Select state";
			items.add(state);
			for (int i = 0; i < states.size(); i++) {
				items.add(states.get(i));
			}
			// Only a notification is sent, so the adapter must hold this same items list for the
			// new rows to appear.
			adapter.notifyDataSetChanged();
		}
	}

}
