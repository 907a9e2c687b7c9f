/*
 * Each run passes the activity's pursuitsList to LinkUtils.setListViewHeight and does nothing
 * else.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class PursuitsReloadRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	PursuitsReloadRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void run() {
		LinkUtils.setListViewHeight(section.profile.pursuitsList);
	}
}
