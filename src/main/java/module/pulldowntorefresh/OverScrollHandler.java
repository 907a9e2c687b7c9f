package module.pulldowntorefresh;

/**
 * Handles the over-scroll callbacks of the list
 * 
 * 
 */
class OverScrollHandler implements PullToRefreshListView.OverScrollCallback {

	final PullToRefreshListView listView;

	OverScrollHandler(PullToRefreshListView listview) {
		listView = listview;
	}

	@Override
	public void onPullStart() {
		// onPullCancel is reported when a pull starts; onRefreshStart comes only from onPullEnd
		// once the threshold is reached.
		if (listView.refreshListener != null) {
			listView.refreshListener.onPullCancel();
		}
	}

	@Override
	public void onScrolled(int scrollX, int scrollY, boolean clampedX,
			boolean clampedY) {
		// Any over-scroll with the first item visible activates the pull, without the touch check
		// in onOverScrolled.
		if (listView.getFirstVisiblePosition() == 0)
			listView.pullActive = true;

		// loadingMore makes onScrollEnd fire once per gesture until the next touch down or up; the
		// last child's bottom must equal the list bottom exactly.
		if (listView.getAdapter() != null
				&& (listView.getLastVisiblePosition() == listView.getAdapter()
						.getCount() - 1) && !listView.loadingMore) {
			// check if last item is full visible (based on the screen
			// visibility)
			if (listView.getChildAt(listView.getChildCount() - 1).getBottom() == listView
					.getBottom()) {
				// start loading more items
				listView.loadingMore = true;

				if (listView.scrollEndListener != null) {
					listView.scrollEndListener.onScrollEnd();
				}
			}
		}
	}

	@Override
	public void onPullEnd() {
		// start refresh on pull over
		if (listView.refreshListener != null) {
			listView.refreshListener.onRefreshStart();
		}
	}
}
