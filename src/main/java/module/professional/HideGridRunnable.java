/*
 * Hides the owning adapter's result grid; the timer task posts it to the main looper so the view
 * change runs there.
 */
package module.professional;

import android.view.View;

class HideGridRunnable implements Runnable {
	final ProfessionalSearchTimerTask task;

	HideGridRunnable(ProfessionalSearchTimerTask professionalSearchTimerTask) {
		this.task = professionalSearchTimerTask;
	}

	@Override
	public void run() {
		task.watcher.owner.resultGrid.setVisibility(View.GONE);

	}
}
