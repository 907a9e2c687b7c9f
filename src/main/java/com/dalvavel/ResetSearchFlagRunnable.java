/*
 * Clears the shared LinkUtils.searchInProgress flag, which lets the job-title watchers start a new
 * search on their next qualifying change.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class ResetSearchFlagRunnable implements Runnable {

    final ActivityPersonalInfo owner;

    ResetSearchFlagRunnable(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LinkUtils.searchInProgress = false;
    }
}
