package module.fitness;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;

/**
 * Holds the latest text in query, which SearchTimerTask reads and rewrites on the timer thread.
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
		timer.schedule(new SearchTimerTask(this), delayMillis);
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
