package module.common.task;

/**
 * The base of the screens' inner tasks: a BackgroundTask taking String parameters and giving
 * no value. Each step can be written under any of its names; the base hands each name on to
 * the next, so the one a subclass overrides runs: doInBackground, doInBackground2,
 * safeDoInBackground; onPreExecute, onPreExecute2, onPreLoad, beforeExecute, onTaskStart,
 * onTaskPreExecute, showProgress; onPostExecute, onPostExecute2, onPostLoad, afterExecute, onLookupDone,
 * onTaskComplete, onTaskPostExecute; onCancelled, onCancelledLoad. executeTask, startTask and
 * execute2 start it like execute.
 */
public abstract class ContextTask extends BackgroundTask<String, String, Void> {

	@Override
	protected Void doInBackground(String... params) {
		return doInBackground2(params);
	}

	protected Void doInBackground2(String... params) {
		return safeDoInBackground(params);
	}

	protected Void safeDoInBackground(String... params) {
		return null;
	}

	@Override
	protected void onPreExecute() {
		onPreExecute2();
	}

	protected void onPreExecute2() {
		onPreLoad();
	}

	protected void onPreLoad() {
		beforeExecute();
	}

	protected void beforeExecute() {
		onTaskStart();
	}

	protected void onTaskStart() {
		onTaskPreExecute();
	}

	protected void onTaskPreExecute() {
		showProgress();
	}

	protected void showProgress() {
	}

	@Override
	protected void onPostExecute(Void result) {
		onPostExecute2(result);
	}

	protected void onPostExecute2(Void result) {
		onPostLoad(result);
	}

	protected void onPostLoad(Void result) {
		afterExecute(result);
	}

	protected void afterExecute(Void result) {
		onLookupDone(result);
	}

	protected void onLookupDone(Void result) {
		onTaskComplete(result);
	}

	protected void onTaskComplete(Void result) {
		onTaskPostExecute(result);
	}

	protected void onTaskPostExecute(Void result) {
	}

	@Override
	protected void onCancelled(Void result) {
		onCancelledLoad(result);
	}

	protected void onCancelledLoad(Void result) {
		onCancelled();
	}

	public final void executeTask(String... params) {
		execute(params);
	}

	public final void startTask(String... params) {
		execute(params);
	}

	public final void execute2(String... params) {
		execute(params);
	}
}
