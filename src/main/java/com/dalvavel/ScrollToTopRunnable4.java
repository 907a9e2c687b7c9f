/*
 * Smoothly scrolls the pursuits screen's scroll view back to its top-left corner when run.
 */
package com.dalvavel;

class ScrollToTopRunnable4 implements Runnable {
    final SubmitPursuitsClickListener listener;

    ScrollToTopRunnable4(final SubmitPursuitsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.scrollView.smoothScrollTo(0, 0);
    }
}
