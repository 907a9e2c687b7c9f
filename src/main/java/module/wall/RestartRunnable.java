/*
 * Performs the restart for PopupRestartTask: dismisses its popup if still showing, then finishes
 * the activity and starts it again from its own intent with animations suppressed.
 */
package module.wall;

import android.content.Intent;

class RestartRunnable implements Runnable {
	
	final RestartTimerTask timerTask;
	
	RestartRunnable(RestartTimerTask timerTask){
		this.timerTask = timerTask;
	}
	
	@Override
	public void run() {
		if (this.timerTask.task.popup != null && this.timerTask.task.popup.isShowing()) {
			this.timerTask.task.popup.dismiss();
		}
		
		// Relaunch the current activity without transition animations
		Intent i = this.timerTask.task.activity.getIntent();
		this.timerTask.task.activity.overridePendingTransition(0, 0);
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// setFlags replaces the flag added above; NEW_TASK with CLEAR_TASK starts the activity in
		// a fresh, cleared task.
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		this.timerTask.task.activity.finish();
		this.timerTask.task.activity.overridePendingTransition(0, 0);
		this.timerTask.task.activity.startActivity(i);
	}

}
