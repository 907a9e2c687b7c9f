/*
 * Closes the search task's suggestion dropdown when run; JobTitleSearchTask posts it when no
 * titles come back.
 */
package module.profile3;

class DismissDropdownRunnable implements Runnable {
    final JobTitleSearchTask task;

    DismissDropdownRunnable(JobTitleSearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.searchView.dismissDropDown();
    }
}
