/*
 * Timer callback that hands the restart to the activity's UI thread by posting a RestartRunnable.
 */
package module.wall;

import java.util.TimerTask;

class RestartTimerTask extends TimerTask {

	final PopupRestartTask task;
	
	RestartTimerTask(PopupRestartTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.activity.runOnUiThread(new RestartRunnable(this));
	}

}
