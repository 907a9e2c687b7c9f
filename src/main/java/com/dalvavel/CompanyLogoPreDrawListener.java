package com.dalvavel;

import android.view.ViewTreeObserver;

/**
 * Reads the width of the company logo once it is measured, so that ProfileTask can scale the logo
 * height to it.
 */
class CompanyLogoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final RecruiterProfileActivity activity;

	CompanyLogoPreDrawListener(RecruiterProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreDraw() {
		activity.companyLogo.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.screenWidth = activity.companyLogo.getMeasuredWidth();
		return true;
	}
}
