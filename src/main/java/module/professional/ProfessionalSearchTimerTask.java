package module.professional;

import android.os.Handler;

import java.util.TimerTask;

import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;

/**
 * Runs on the timer thread once typing has paused.
 */
class ProfessionalSearchTimerTask extends TimerTask {
	final ProfessionalQueryWatcher watcher;

	ProfessionalSearchTimerTask(ProfessionalQueryWatcher queryWatcher) {
		this.watcher = queryWatcher;
	}

	@Override
	public void run() {
		ProfessionalSearchTask st;
		// A query of one character or less hides the results instead of searching.
		if (watcher.query.length() > 1) {
			// Cancel the previous search, whatever its state
			if (watcher.owner.searchTask != null) {
				if (watcher.owner.searchTask.getStatus() == BackgroundTask.TaskStatus.PENDING) {
					watcher.owner.searchTask.cancel(true);
				} else if (watcher.owner.searchTask.getStatus() == BackgroundTask.TaskStatus.RUNNING) {
					watcher.owner.searchTask.cancel(true);
				} else if (watcher.owner.searchTask.getStatus() == BackgroundTask.TaskStatus.FINISHED) {
					watcher.owner.searchTask.cancel(true);
				}

			}
			// The query is encoded before the task gets it; the encoded form is kept local, so the
			// watcher's query keeps the text as typed.
			String query = LinkUtils.encodeUrlParam(watcher.query);
			st = new ProfessionalSearchTask(watcher.owner.context,
					watcher.owner.resultGrid, query, watcher.owner.scrollView,
					watcher.owner.selectedGrid);
			watcher.owner.searchTask = st;
			st.execute(new String[0]);
		} else {
			/*
			 * Grid view is set invisible while the search query is too short
			 */
			Handler handlerForMainThread = new Handler(watcher.owner.context
					.getMainLooper());
			// View changes belong on the main thread, so the hiding is posted through its looper.
			handlerForMainThread.post(new HideGridRunnable(this));

		}
	}
}
