package module.fitness;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

import module.common.task.ThreadEndingTimerTask;

/**
 * Holds the latest text in query, which SearchTimerTask reads on the timer thread.
 */
class SearchTextWatcher implements TextWatcher
{
	final GreenBubbleAdapter adapter;

	private final GreenBubbleAdapter.GreenBubbleHolder holder;
	private Timer timer;
	private final long delayMillis;
	String query;
	SearchTextWatcher(GreenBubbleAdapter adapter, GreenBubbleAdapter.GreenBubbleHolder holder)
	{
		this.adapter=adapter;
		this.holder=holder;
		timer=null;
		delayMillis=300;
	}
	// restarts the timer on each change so the search runs only after typing pauses
	@Override
	public void afterTextChanged(Editable s) {
		query=holder.editText.getText().toString();

		// A cancelled Timer cannot schedule again, so a new one is made. The 300 ms delay restarts
		// from the last change.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// The timer's thread ends once its search has run.
		timer.schedule(new ThreadEndingTimerTask(timer, new SearchTimerTask(this)), delayMillis);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
							  int before, int count) {
	}
}
