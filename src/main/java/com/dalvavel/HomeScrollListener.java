package com.dalvavel;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {

	HomeScrollListener(ActivityHome parent) {
		this.owner = parent;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		final int currentFirstVisibleItem = firstVisibleItem;
		// pageCount holds the previous first visible row. Moving down hides the footer and moving
		// up shows it, each only on a visibility change.
		if (owner.pageCount < currentFirstVisibleItem) {
			if (owner.footerContainer.getVisibility() == View.VISIBLE) {

				Animation animation = AnimationUtils.loadAnimation(owner,
						R.anim.footer_top);
				owner.footerContainer.startAnimation(animation);
				owner.footerContainer.setVisibility(View.GONE);

			}

		} else if (owner.pageCount > currentFirstVisibleItem) {
			if (owner.footerContainer.getVisibility() == View.GONE) {
				Animation animation = AnimationUtils.loadAnimation(
						owner, R.anim.footer_bottom);
				owner.footerContainer.startAnimation(animation);

				owner.footerContainer.setVisibility(View.VISIBLE);

			}

		}
		
		// Kept for the next onScroll comparison.
		owner.pageCount = currentFirstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView v, int scrollState) {

		// loading stays false only when the list is idle and has not moved since the last
		// onScroll.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
			owner.loading = false;
				else
			owner.loading = true;
		if (v.getId() == owner.wallList.getId()) {
			final int currentFirstVisibleItem = owner.wallList.getFirstVisiblePosition();
			if (currentFirstVisibleItem > owner.pageCount)
				owner.loading = true;
			else if (currentFirstVisibleItem < owner.pageCount)
				owner.loading = true;

		}

		int count = owner.wallList.getCount();

		// Load the next page when the list is scrolled near its end
		if (owner.loadState == 1) {
			// Fires within 5 rows of the end: with 30 rows, a last visible row of 25 or more. Only
			// one request is made per list size and start index, so startIndex advances by 10 once
			// per arrived page, and a refresh (startIndex back to 0) allows paging again.
			if (owner.wallList.getLastVisiblePosition() >= count - 5
					&& (count != lastLoadCount || owner.startIndex != lastLoadIndex)) {
				owner.startIndex = owner.startIndex + 10;
				lastLoadCount = count;
				lastLoadIndex = owner.startIndex;
				
				owner.registerTask = owner.new WallLoadTask(owner, owner.currentUserId, owner.masterId, owner.startIndex,
						owner.wallList);
				owner.registerTask.executeTask(new String[0]);
			}
		}

	}

	final ActivityHome owner;

	private int lastLoadCount = -1;
	private int lastLoadIndex = -1;
}
