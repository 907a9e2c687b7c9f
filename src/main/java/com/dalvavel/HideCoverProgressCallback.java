package com.dalvavel;

import android.view.View;

import com.d.a.l;

/**
 * Both callbacks hide the cover progress indicator, so it goes away whichever one is invoked. It
 * serves the cover load of the own profile (ProfileLoadTask) and of another member's profile
 * (ProfileDetailsTask).
 */
class HideCoverProgressCallback implements l {
	final ActivityMyProfile.ProfileLoadTask section;
	final ActivityOtherProfile.ProfileDetailsTask holder;

	HideCoverProgressCallback(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
		this.holder = null;
	}

	HideCoverProgressCallback(ActivityOtherProfile.ProfileDetailsTask holder) {
		this.section = null;
		this.holder = holder;
	}


	@Override
	public void a() {
		if (section != null) {
			section.profile.coverProgress.setVisibility(View.GONE);
		} else {
			holder.profile.coverProgress.setVisibility(View.GONE);
		}
	}


	@Override
	public void b() {
		if (section != null) {
			section.profile.coverProgress.setVisibility(View.GONE);
		} else {
			holder.profile.coverProgress.setVisibility(View.GONE);
		}
	}
}
