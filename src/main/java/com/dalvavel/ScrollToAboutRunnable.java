/*
 * Smooth-scrolls scrollView to aboutSection's top, measured in its parent's coordinates, at
 * horizontal position 0.
 */
package com.dalvavel;

class ScrollToAboutRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	ScrollToAboutRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void run() {
		section.profile.scrollView.smoothScrollTo(0, Integer.valueOf(Math.round(section.profile.aboutSection.getTop())));
	}
}
