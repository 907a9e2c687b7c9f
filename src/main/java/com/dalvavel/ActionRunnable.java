/*
 * Passes the profile screen's pursuitsList to LinkUtils.setListViewHeight whenever the runnable is
 * run; the task is used only to reach the activity.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class ActionRunnable implements Runnable {
	final ActivityMyProfile.ProfileLoadTask section;
	ActionRunnable(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}

	@Override
	public void run() {
		LinkUtils.setListViewHeight(section.profile.pursuitsList);

	}
}
