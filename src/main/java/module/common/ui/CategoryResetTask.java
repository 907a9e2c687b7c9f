/*
 * Runs about 500 ms after a category pick, setting showHints to true and jobCount back to 0.
 */
package module.common.ui;

import module.common.config.LinkUtils;

class CategoryResetTask implements Runnable {
    final CategoryClickListener listener;

    CategoryResetTask(final CategoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LinkUtils.showHints = true;
        LinkUtils.jobCount = 0;
    }
}
