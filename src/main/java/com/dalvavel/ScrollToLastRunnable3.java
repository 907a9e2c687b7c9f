/*
 * Posted by ItemSelectListener after a tap, it selects the last bubble in selectGrid. For example,
 * it selects index 2 when three items are selected.
 */
package com.dalvavel;

class ScrollToLastRunnable3 implements Runnable {
    
    final ItemSelectListener parent;

    ScrollToLastRunnable3(ItemSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        /* jump to the last one */
        parent.activity.selectGrid
                .setSelection(parent.activity.selectAdapter.getCount() - 1);
    }
}
