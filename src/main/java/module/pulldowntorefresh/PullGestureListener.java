package module.pulldowntorefresh;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture detector that listens to the gesture events
 * 
 * 
 */
class PullGestureListener extends GestureDetector.SimpleOnGestureListener {

	final PullToRefreshListView listView;

	PullGestureListener(final PullToRefreshListView refreshList) {
		listView = refreshList;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// we need onScrolled only for below framework 8 OS, the OS > 8 has
		// onOverScroll callback,
		// which detectes the pull
		if (Build.VERSION.SDK_INT < 9) {
			// check if list is scrolled to zero
			if (!listView.refreshing
					&& listView.getFirstVisiblePosition() == 0
					&& distanceY < 0) {
				// Pinning to the first item and activating the pull stands in for onOverScrolled
				// below API 9.
				listView.setSelection(0);
				listView.pullActive = true;
				listView.overScrollCallback.onPullStart();
			}
		}

		// on down swipe
		if (distanceY > 0 && listView.pullActive && !listView.refreshing) {
			// Positive distanceY means the finger moved up, shrinking the pull; the offset is
			// floored at 0.
			listView.pullOffset -= distanceY;
			if (listView.pullOffset < 0) {
				listView.pullOffset = 0;
			}
			// check if listener has been set
			if (listView.refreshListener != null) {
				// Progress is scaled to 0–80 of the threshold: with threshold 200 and offset 100
				// it reports 40.
				listView.refreshListener.onPullProgress(listView.pullOffset
						* 80 / listView.refreshThreshold);
			}
		}
		// on pull
		else if (distanceY < 0 && listView.pullActive
				&& !listView.refreshing) {
			// Negative distanceY means the finger moved down; the offset grows up to the
			// threshold, so startRefresh runs the moment it is reached.
			listView.pullOffset -= distanceY;
			if (listView.pullOffset > listView.refreshThreshold) {
				listView.pullOffset = listView.refreshThreshold;
			}
			// check if listener has been set
			if (listView.refreshListener != null) {

				listView.refreshListener.onPullProgress(listView.pullOffset
						* 80 / listView.refreshThreshold);
			}
			if (listView.pullOffset >= listView.refreshThreshold) {
				listView.startRefresh();
			}
		}

		// The list's onTouchEvent ignores this result and always passes the event on to ListView.
		return true;
	}
}
