/*
 * Starts a profile search for the captured query once the typing delay ends; queries of two
 * characters or fewer start nothing.
 */
package module.profile;

import java.util.TimerTask;

class DelayedSearchTask extends TimerTask {
	final QueryWatcher watcher;
	private final String query;

	DelayedSearchTask(QueryWatcher queryWatcher, String query) {
		this.watcher = queryWatcher;
		this.query = query;
	}

	@Override
	public void run() {
		// The query was captured when scheduled, so later edits never change it.
		if (query.length() > 2) {
			SearchTask2 st = new SearchTask2(watcher.owner.context,
					watcher.owner.resultGrid, query, watcher.owner.scrollView,
					watcher.owner.selectedGrid);
			st.execute(new String[0]);
		}
	}
}
