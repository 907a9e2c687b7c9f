/*
 * Runnable that scrolls the ScrollView vertically to the bottom edge of the input grid.
 */
package module.traits;

class ScrollToBottomTask implements Runnable {
    final TraitLoadTask owner;

    ScrollToBottomTask(TraitLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.scrollView.scrollTo(0, owner.inputGrid.getBottom());
    }
}
