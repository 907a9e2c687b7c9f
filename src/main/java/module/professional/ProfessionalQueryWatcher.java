package module.professional;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

/**
 * Debounces typing: each edit restarts a 300 ms timer. The timer task reads query when it fires,
 * so it always sees the latest text.
 */
class ProfessionalQueryWatcher implements TextWatcher {
	final ProfessionalSelectedAdapter owner;
	private final long delayMillis;
	private Timer timer;
	private final ProfessionalSelectedAdapter.ProfessionalSelectedViewHolder holder;
	String query;

	ProfessionalQueryWatcher(ProfessionalSelectedAdapter owner,
			ProfessionalSelectedAdapter.ProfessionalSelectedViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
		timer = null;
		delayMillis = 300;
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
		// Kept on the watcher for the timer task, which reads it and encodes a copy.
		query = holder.editText.getText().toString();
		// Cancel old search schedules
		if (timer != null) {
			timer.cancel();
		}
		// Create a new search timer task
		timer = new Timer();
		// Run the search once the typing delay has passed, then end this timer's thread
		timer.schedule(new ThreadEndingTimerTask(timer, new ProfessionalSearchTimerTask(this)), delayMillis);
	}

}
