/*
 * Scrolls the task's scroll view vertically to the selected grid's bottom edge, measured in its
 * parent.
 */
package module.profile;

class ScrollToBottomRunnable implements Runnable{
	final SearchTask2 task;
	
	
	
	
	ScrollToBottomRunnable(SearchTask2 searchTask2) {
		this.task=searchTask2;
	}




	@Override
	public void run() {
		task.scrollView.scrollTo(0, task.selectedGrid.getBottom());
		
	}
}
