package module.common.task;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a search watcher's delayed task on its timer's thread, then cancels that timer, so the
 * thread ends once the task has run.
 */
public class ThreadEndingTimerTask extends TimerTask {

	private final Timer timer;
	private final TimerTask task;

	public ThreadEndingTimerTask(Timer timer, TimerTask task) {
		this.timer = timer;
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.run();
		} finally {
			timer.cancel();
		}
	}
}
