package com.dalvavel;

import android.view.View;

import com.d.a.l;

class HideCoverProgressCallback implements l {
	final ActivityMyProfile.ProfileLoadTask section;
	HideCoverProgressCallback(ActivityMyProfile.ProfileLoadTask section){
		this.section = section;
	}


	@Override
	public void a() {
		section.profile.coverProgress.setVisibility(View.GONE);
	}


	@Override
	public void b() {
		section.profile.coverProgress.setVisibility(View.GONE);
	}
}
