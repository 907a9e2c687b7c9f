/*
 * Smooth-scrolls scrollView to x 0 and to photoVideoLayout's top within its parent; the rounding
 * leaves that int unchanged.
 */
package com.dalvavel;

class ScrollToExperienceRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	ScrollToExperienceRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void run() {
		section.profile.scrollView.smoothScrollTo(0, Integer.valueOf(Math.round(section.profile.photoVideoLayout.getTop())));
	}
}
