/*
 * Dismisses the given search task's suggestion drop-down when run; SearchSuggestTask posts it onto
 * that view.
 */
package module.common.task;

class DismissDropDownRunnable implements Runnable {
	final SearchSuggestTask task;

	DismissDropDownRunnable(SearchSuggestTask searchSuggestTask) {
		task = searchSuggestTask;
	}

	@Override
	public void run() {
		task.suggestView.dismissDropDown();
	}
}
