/*
 * Smoothly scrolls the profile to the top edge of the photo and video section, measured when run
 * executes, with the horizontal offset kept at 0.
 */
package com.dalvavel;

/**
 * Scrolls to photo section.
 */
class ScrollToSectionRunnable implements Runnable {

    final ProfileTabSelectedClick tabListener;

    ScrollToSectionRunnable(ProfileTabSelectedClick tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void run() {
        tabListener.profile.scrollView.smoothScrollTo(0, Math.round(tabListener.profile.photoVideoSection.getTop()));
    }
}
