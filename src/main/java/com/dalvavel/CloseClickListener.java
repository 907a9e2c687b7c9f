/*
 * Closes the recruiter message screen on a click by finishing ActivityMessageRecruiter, which
 * returns the user to the previous activity.
 */
package com.dalvavel;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final ActivityMessageRecruiter recruiter;

	CloseClickListener(ActivityMessageRecruiter recruiter) {
		this.recruiter = recruiter;
	}

	@Override
	public void onClick(View v) {
		recruiter.finish();
	}
}
