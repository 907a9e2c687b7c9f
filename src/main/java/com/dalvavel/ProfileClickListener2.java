package com.dalvavel;

import android.content.Intent;
import android.view.View;
import module.influencer.FollowerItem;

/**
 * Opens the profile screen that matches the tapped follower.
 */
class ProfileClickListener2 implements View.OnClickListener {
		final ActivityContact.ContactSection parent;
		private final FollowerItem item;

		ProfileClickListener2(ActivityContact.ContactSection parent, FollowerItem item) {
			this.parent = parent;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// item.id and item.userType must be non-null. The own-user check runs first, so the
			// user's own entry always opens their profile.
			if(item.id.equalsIgnoreCase(parent.userId)){
				Intent profile = new Intent(parent.context, ActivityMyProfile.class);
				profile.putExtra("usertype", item.userType);
				parent.context.startActivity(profile);
			}else if(item.userType.equalsIgnoreCase("j")){
				Intent otherProfile = new Intent(parent.context, ActivityOtherProfile.class);
				otherProfile.putExtra("id", item.id);
				otherProfile.putExtra("usertype", item.userType);
				parent.context.startActivity(otherProfile);
			}else{
			// Every user type other than "j" opens the recruiter profile.
			Intent rec = new Intent(parent.context, RecruiterProfileActivity.class);
			rec.putExtra("id", item.id);
			rec.putExtra("usertype", item.userType);
			parent.context.startActivity(rec);
			}
		}
		
	}
