/*
 * When run, hands pursuitsList to LinkUtils.setListViewHeight; the task reference serves only to
 * reach the profile activity.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class PursuitsRefreshRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	PursuitsRefreshRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void run() {

		LinkUtils.setListViewHeight(section.profile.pursuitsList);
	}
}
