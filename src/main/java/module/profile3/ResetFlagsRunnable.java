package module.profile3;

import module.common.config.LinkUtils;

/**
 * Runs 300 ms after a title click. It clears searchInProgress and sets allowNotifications to true.
 */
class ResetFlagsRunnable implements Runnable {
    final JobTitleClickListener holder;

    ResetFlagsRunnable(JobTitleClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
      LinkUtils.searchInProgress = false;
      LinkUtils.allowNotifications = true;
    }
}
