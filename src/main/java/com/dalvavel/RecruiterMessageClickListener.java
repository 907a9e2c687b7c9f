/*
 * On click, opens MessageActivity for the profile on screen, passing the recruiter id, the profile
 * name, the user type "recruiter", the profile's email and its connect flag.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class RecruiterMessageClickListener implements View.OnClickListener {
	final RecruiterProfileActivity activity;
	RecruiterMessageClickListener(RecruiterProfileActivity recruiterProfileActivity) {
		activity = recruiterProfileActivity;
	}

	@Override
	public void onClick(View v) {
		// The click does nothing unless recruiterId, profileName and userType are all non-empty
		// and profile is loaded. userType is only checked here: the extra below always sends
		// "recruiter".
		if(activity.recruiterId!=null && activity.recruiterId.length()>0 
				&& activity.profileName!=null && activity.profileName.length()>0
				&& activity.userType!=null && activity.userType.length()>0
				&& activity.profile!=null){
			Intent link = new Intent(activity,MessageActivity.class);
	    	link.putExtra("userid", activity.recruiterId);
	    	link.putExtra("username",activity.profileName);
	    	link.putExtra("usertype", "recruiter");
	    	link.putExtra("email", activity.profile.email);
	    	link.putExtra("connect", activity.profile.isConnect);
	    	activity.startActivity(link);
		}
	}

}
