/*
 * Scrolls the search's scroll view vertically to the bottom edge of its result grid.
 */
package module.fitness;

class ScrollRunnable implements Runnable
{
	final SearchTask task;
	ScrollRunnable(SearchTask task)
	{
	   this.task=task;
	}
	@Override
		public void run() {
		task.scrollView.scrollTo(0, task.resultGrid.getBottom());
	}
}
