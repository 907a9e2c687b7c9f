package com.dalvavel;

import module.common.config.LinkUtils;

/**
 * Clears searchInProgress so the watchers may start their next search.
 */
class ResetFlagRunnable implements Runnable {
	final ActivityPersonalInfo_Recreational activity;
	
	ResetFlagRunnable(ActivityPersonalInfo_Recreational activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		LinkUtils.searchInProgress = false;
	}
}
