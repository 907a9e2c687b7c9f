package module.common.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's asynchronous task: doInBackground runs on a worker thread, onPreExecute,
 * onProgressUpdate and onPostExecute (or onCancelled once cancelled) on the main thread.
 * A task runs once; c() and c(params) are the short names of getStatus() and execute(params),
 * a(boolean) of cancel(boolean).
 */
public abstract class BackgroundTask<Params, Progress, Result> {

	public enum TaskStatus {
		PENDING, RUNNING, FINISHED
	}

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private volatile TaskStatus status = TaskStatus.PENDING;
	private final AtomicBoolean cancelled = new AtomicBoolean();
	private final AtomicBoolean posted = new AtomicBoolean();
	private volatile Future<?> future;

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onCancelled(Result result) {
		onCancelled();
	}

	protected void onCancelled() {
	}

	/**
	 * Starts the task once: onPreExecute runs on the main thread (at once when called there),
	 * then doInBackground on a worker thread.
	 */
	@SafeVarargs
	public final BackgroundTask<Params, Progress, Result> execute(final Params... params) {
		if (status != TaskStatus.PENDING) {
			throw new IllegalStateException("Cannot execute task: the task is "
					+ (status == TaskStatus.RUNNING ? "already running." : "already executed."));
		}
		status = TaskStatus.RUNNING;
		if (Looper.myLooper() == Looper.getMainLooper()) {
			start(params);
		} else {
			MAIN.post(new Runnable() {
				@Override
				public void run() {
					start(params);
				}
			});
		}
		return this;
	}

	private void start(final Params[] params) {
		onPreExecute();
		FutureTask<Result> work = new FutureTask<Result>(new Callable<Result>() {
			@Override
			public Result call() {
				Result result = null;
				try {
					if (!isCancelled()) {
						result = doInBackground(params);
					}
				} catch (RuntimeException e) {
					Log.e("BackgroundTask", "doInBackground failed", e);
				} finally {
					postResult(result);
				}
				return result;
			}
		}) {
			@Override
			protected void done() {
				// a task cancelled before or while it runs still gets its onCancelled
				postResult(null);
			}
		};
		future = work;
		EXECUTOR.execute(work);
	}

	@SafeVarargs
	public final void c(Params... params) {
		execute(params);
	}

	public final TaskStatus c() {
		return status;
	}

	public final TaskStatus getStatus() {
		return status;
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		boolean wasCancelled = !cancelled.getAndSet(true);
		Future<?> running = future;
		if (running != null) {
			running.cancel(mayInterruptIfRunning);
		}
		return wasCancelled && status != TaskStatus.FINISHED;
	}

	public final void a(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return cancelled.get();
	}

	@SafeVarargs
	protected final void publishProgress(final Progress... values) {
		if (!isCancelled()) {
			MAIN.post(new Runnable() {
				@Override
				public void run() {
					onProgressUpdate(values);
				}
			});
		}
	}

	private void postResult(final Result result) {
		if (posted.getAndSet(true)) {
			return;
		}
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (isCancelled()) {
					onCancelled(result);
				} else {
					onPostExecute(result);
				}
				status = TaskStatus.FINISHED;
			}
		});
	}
}
