/*
 * Scrolls the task's ScrollView vertically to the bottom coordinate of bottomGrid;
 * SearchBubbleTask posts it after showing results.
 */
package module.profile;

class ScrollRunnable implements Runnable {
    final SearchBubbleTask owner;

    ScrollRunnable(SearchBubbleTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scrollView.scrollTo(0, owner.bottomGrid.getBottom());
    }
}
