/*
 * Calls LinkUtils.setListViewHeight on the profile's pursuitsList each time it runs; no other
 * state is read or changed.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class PursuitsRetryRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	PursuitsRetryRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}

	@Override
	public void run() {
		LinkUtils.setListViewHeight(section.profile.pursuitsList);
	}
}
