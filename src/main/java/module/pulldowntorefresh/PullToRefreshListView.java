package module.pulldowntorefresh;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView that reports pull-to-refresh progress and reaching the list end; state fields are
 * package-visible for the gesture and over-scroll helpers.
 */
public class PullToRefreshListView extends ListView {

	// touch and pull flags
	private boolean touching = false;
	boolean pullActive = false;

	// start refresh?
	boolean refreshing = false;
	// starting load more?
	boolean loadingMore = false;

	// Dragging/scrolling offset relative to full pull offset
	int pullOffset = 0;

	// relative scroll amount
	private int scrollOffset = 0;

	// refresh threshold
	int refreshThreshold = -1;

	// Gesture listener for scrolling/drag events
	private GestureDetector.SimpleOnGestureListener gestureListener = new PullGestureListener(this);

	// Gesture detector.. used to detect scroll events of a multiple gesture
	// events.
	private GestureDetector gestureDetector;

	/** refresh listener */
	RefreshListener refreshListener;
	ScrollEndListener scrollEndListener;
	/**
	 * Created at field initialisation, so it exists before init() and the first over-scroll.
	 */
	OverScrollCallback overScrollCallback = new OverScrollHandler(this);

	public PullToRefreshListView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Called when the pull reaches the threshold: refreshing blocks further pulls, and onPullEnd,
	 * which starts the refresh listener, fires only if a pull was active.
	 */
	final void startRefresh() {
		refreshing = true;

		// reset the offsets
		pullOffset = 0;
		scrollOffset = 0;
		// notify pull is over
		if (overScrollCallback != null && pullActive) {
			overScrollCallback.onPullEnd();
		}
		pullActive = false;
	}

	/** Starts a refresh without a pull, as a pull that reaches the threshold does. */
	public void showRefresh() {
		pullActive = true;
		startRefresh();
	}

	/** Ends the pull and notifies the refresh listener */
	private void finishRefresh() {
		refreshing = false;
		// reset the position
		pullOffset = 0;
		scrollOffset = 0;

		// notify refresh listeners
		if (refreshListener != null && pullActive) {
			// Must run before pullActive is cleared below, since the check reads it.
			refreshListener.onRefreshEnd();
		}

		// make the pull flag as inactive
		pullActive = false;
	}

	/** Inits the pull list */
	private void init() {
		setScrollingCacheEnabled(false);

		// Uses gestureListener, already assigned by its field initialiser.
		gestureDetector = new GestureDetector(getContext(), gestureListener);
	}

	/** Resets pull to refresh status */
	public void reset() {
		// Clears pull state without notifying any listener; loadingMore is left as it is.
		refreshing = false;
		pullOffset = 0;
		scrollOffset = 0;
		touching = false;
		pullActive = false;
	}

	// ########################## Public APIs
	// ###############################

	/**
	 * Sets the refresh listener
	 * 
	 * @param threshold
	 *            threshold in pixels after which the refresh listener is called
	 * @param listener
	 *            the listener implementation
	 */
	public void setRefreshListener(int threshold, RefreshListener listener) {
		refreshThreshold = threshold;
		refreshListener = listener;
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		// Over-scroll callbacks exist from API 9; older versions detect the pull in
		// PullGestureListener.onScroll instead.
		if (Build.VERSION.SDK_INT > 8) {
			super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

			if (overScrollCallback != null && !refreshing) {
				// A pull starts only at scroll position 0 while a finger is down, once until
				// pullActive is cleared.
				if (scrollY == 0 && !pullActive && touching) {
					// we got the overscroll, so we moved out the list.. so this
					// is active
					pullActive = true;
					overScrollCallback.onPullStart();
				}

				overScrollCallback.onScrolled(scrollX, scrollY, clampedX,
						clampedY);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The detector sees every event first, so onScroll updates pullOffset before the action is
		// handled below.
		gestureDetector.onTouchEvent(ev);

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			loadingMore = false;
			touching = true;
			break;
		case MotionEvent.ACTION_CANCEL:
		// Releasing an active pull that has not started a refresh calls finishRefresh, which
		// reports onRefreshEnd; otherwise the offsets are only cleared.
		case MotionEvent.ACTION_UP:
			loadingMore = false;
			if (!refreshing && pullActive) {
				finishRefresh();
			} else {
				pullOffset = 0;
				scrollOffset = 0;
				pullActive = false;
			}
			touching = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// An empty list counts as scrolled to the top, so any move activates the pull.
			if (getChildCount() < 1) {
				pullActive = true;
				break;
			}

			// The pull becomes active only when item 0 is first visible and its top edge sits at
			// the list top.
			if (getChildAt(0).getTop() == 0 && (getFirstVisiblePosition() == 0))
				pullActive = true;

			break;
		}

		return super.onTouchEvent(ev);
	}

	// BELOW LISTENER TO CALL REQUEST
	public static interface RefreshListener {
		/** refresh starting callback */
		public void onRefreshStart();

		/** pull progress callback */
		public void onPullProgress(int progress);

		/** refresh stopped callback */
		public void onPullCancel();

		/** refresh finished callback */
		public void onRefreshEnd();
	}

	/**
	 * Over-scroll callback interface
	 */
	interface OverScrollCallback {

		public void onPullStart();

		public void onScrolled(int scrollX, int scrollY, boolean clampedX,
				boolean clampedY);

		public void onPullEnd();
	}

	public static interface ScrollEndListener {
		public void onScrollEnd();
	}

	public void setOnScrollEndListener(ScrollEndListener listener) {
		this.scrollEndListener = listener;
	}

}
