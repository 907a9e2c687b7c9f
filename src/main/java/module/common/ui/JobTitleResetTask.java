/*
 * Runs about 500 ms after a school pick, setting jobCount back to 0 and showHints to true.
 */
package module.common.ui;

import module.common.config.LinkUtils;

class JobTitleResetTask implements Runnable {
    final JobTitleClickListener listener;

    JobTitleResetTask(final JobTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LinkUtils.jobCount = 0;
        LinkUtils.showHints = true;
    }
}
