/*
 * Opens the profile screen for a tapped influencer row. The activity is chosen by whether the row
 * is the signed-in user and then by userType.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import module.influencer.FollowerItem;

class ProfileClickListener2 implements View.OnClickListener {
		final ActivityContact.InfluencerAdapter parent;
		private final FollowerItem item;

		ProfileClickListener2(ActivityContact.InfluencerAdapter parent, FollowerItem item) {
			this.parent = parent;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// item.userId and item.userType must be non-null. The own-user check runs first, so the
			// user's own entry always opens their profile.
			if(item.userId.equalsIgnoreCase(parent.userId)){
				// The user's own profile gets only the usertype extra, with no id.
				Intent profile = new Intent(parent.context, ActivityMyProfile.class);
				profile.putExtra("usertype", item.userType);
				parent.context.startActivity(profile);
			}else if(item.userType.equalsIgnoreCase("j")){
				Intent otherProfile = new Intent(parent.context, ActivityOtherProfile.class);
				otherProfile.putExtra("id", item.userId);
				otherProfile.putExtra("usertype", item.userType);
				parent.context.startActivity(otherProfile);
			}else{
			Intent rec = new Intent(parent.context, RecruiterProfileActivity.class);
			rec.putExtra("id", item.userId);
			rec.putExtra("usertype", item.userType);
			parent.context.startActivity(rec);
			}
		}
		
	}
