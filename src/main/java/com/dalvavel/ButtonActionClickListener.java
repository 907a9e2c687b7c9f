/*
 * On a click, hands the profile activity and the address stored in profileDetails to
 * LinkUtils.openMapsLocation; the clicked view itself is ignored.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

class ButtonActionClickListener implements View.OnClickListener {
	final ActivityMyProfile.ProfileLoadTask section;
	ButtonActionClickListener(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void onClick(View arg0) {
		LinkUtils.openMapsLocation(section.profile, section.profile.profileDetails.address);

	}
}
