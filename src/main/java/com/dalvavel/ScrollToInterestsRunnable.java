/*
 * Smooth-scrolls scrollView down to profTitleText's top edge, taken relative to that view's
 * parent, with x fixed at 0.
 */
package com.dalvavel;

class ScrollToInterestsRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	ScrollToInterestsRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void run() {

		section.profile.scrollView.smoothScrollTo(0, Integer.valueOf(Math.round(section.profile.profTitleText.getTop())));
	}
}
