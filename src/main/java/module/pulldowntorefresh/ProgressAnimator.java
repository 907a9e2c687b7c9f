package module.pulldowntorefresh;

/**
 * Progress Class to handle progress
 * 
 * 
 */
class ProgressAnimator implements Runnable {

	// Progress bar
	final CustomProgressBar progressBar;

	/**
	 * Progress animator constructor takes the progress bar as the argument
	 * 
	 * @param b
	 *            Progressbar
	 */
	ProgressAnimator(final CustomProgressBar b) {
		this.progressBar = b;
	}

	/**
	 * One step advances position by speed/100 and wraps by wrapLength, e.g. length 100, position
	 * 99.5, speed 100 gives 100.5, then 0.5. It does not repost itself.
	 */
	public void run() {
		if (!progressBar.animating)
			return;
		progressBar.position += progressBar.speed * 0.01f;
		if (progressBar.position >= progressBar.wrapLength) {
			progressBar.position -= progressBar.wrapLength;
		}
		progressBar.invalidate();
	}
}
