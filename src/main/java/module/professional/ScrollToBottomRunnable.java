/*
 * Scrolls the task's scroll view vertically to the selected grid's bottom edge, measured in its
 * parent.
 */
package module.professional;

class ScrollToBottomRunnable implements Runnable {
	final ProfessionalSearchTask task;

	ScrollToBottomRunnable(ProfessionalSearchTask professionalSearchTask) {
		this.task = professionalSearchTask;
	}

	@Override
	public void run() {
		task.scrollView.scrollTo(0, task.selectedGrid.getBottom());
	}
}
