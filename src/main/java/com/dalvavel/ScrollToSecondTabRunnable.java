/*
 * Smoothly scrolls the profile's scroll view to the top of the about header, measured when run
 * executes, with the horizontal offset kept at 0.
 */
package com.dalvavel;

/**
 * Scrolls to the about section of the profile.
 */
class ScrollToSecondTabRunnable implements Runnable {

    /**
     * Listener whose profile field gives access to the scroll view and the header.
     */
    final ScrollToSecondTabClick tabListener;
    ScrollToSecondTabRunnable(ScrollToSecondTabClick tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void run() {
        tabListener.profile.scrollView.smoothScrollTo(0,
                Math.round(tabListener.profile.aboutHeaderContainer.getTop()));
    }
}
