package module.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

/**
 * Debounces typing in the search field: each edit restarts a 400 ms timer, and only the text of
 * the last edit gets searched. A cancelled Timer cannot take new tasks.
 */
class QueryWatcher implements TextWatcher {
	final SelectedAdapter owner;
	private final long delayMillis;
	private Timer timer;
	private final SelectedAdapter.SelectedViewHolder holder;

	QueryWatcher(SelectedAdapter owner, SelectedAdapter.SelectedViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
		timer = null;
		delayMillis = 400;
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void afterTextChanged(Editable arg0) {
		String searchQuery = holder.editText.getText().toString();

		// An emptied field hides the results at once, without waiting for the delay.
		if(searchQuery.length() == 0) {
			// Grid view is set invisible on no search query
			owner.resultGrid.setVisibility(View.GONE);
		}
		// Cancel old search schedules
		if (timer != null) {
			timer.cancel();
		}
		// Create a new search timer task 
		timer = new Timer();
		// Run the search once the typing delay has passed
		timer.schedule(new ThreadEndingTimerTask(timer, new DelayedSearchTask(this, searchQuery)), delayMillis);
	}

}
