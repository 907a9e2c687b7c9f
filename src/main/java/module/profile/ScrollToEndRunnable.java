/*
 * Selects the last adapter cell, the input field, so the bubble grid scrolls to it; it is posted
 * so that it runs after the current event.
 */
package module.profile;

class ScrollToEndRunnable implements Runnable {
    final EditorActionListener owner;

    ScrollToEndRunnable(EditorActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.bubbleGrid.setSelection(owner.owner.getCount()-1);
    }
}
