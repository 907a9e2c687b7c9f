/*
 * Routes a tap on the profile action button through a chain of string flags. privacyFlag,
 * influencer and isFollow are consulted only when isConnect is "0". Connection requests go to
 * ActivityConnectionRequest with request code 16. Follows run a FollowUserTask with the auth
 * values and the follow views. Any other non-empty isConnect opens MessageActivity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.profile3.FollowUserTask;

/**
 * Handles the action button on another user's profile. It follows the user, asks for a connection
 * or opens messaging, depending on isConnect and the follow flags.
 */
class ProfileActionClickListener implements View.OnClickListener {

	final ActivityOtherProfile activity;

	ProfileActionClickListener(ActivityOtherProfile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null or empty isConnect makes the click do nothing.
		if (activity.profileData.isConnect != null
				&& activity.profileData.isConnect.length() > 0) {
			// Not yet connected. A follow applies only to influencers when privacyFlag is "0";
			// every other combination sends a connection request.
			if (activity.profileData.isConnect.equalsIgnoreCase("0")) {
				if (activity.privacyFlag != null
						&& activity.privacyFlag.length() > 0
						&& activity.privacyFlag.equalsIgnoreCase("0")) {
					if (activity.profileData.influencer != null
							&& activity.profileData.influencer.length() > 0
							&& activity.profileData.influencer.equalsIgnoreCase("1")) {
						// Follow runs only when isFollow is "0". Any other value, including
						// null, leaves the click without effect.
						if (activity.profileData.isFollow != null
								&& activity.profileData.isFollow.length() > 0
								&& activity.profileData.isFollow
										.equalsIgnoreCase("0")) {
							/** Follow User Starts **/
							FollowUserTask fut = new FollowUserTask(
									activity,
									activity.authKey,
									activity.authSecret,
									activity.accountId,
									activity.messageLabel,
									activity.followContainer,
									activity.followingContainer,
									"follow");
							fut.execute(new String[0]);

						}
					} else {

						// privacyFlag is "0" but influencer is not "1", so a connection is
						// requested instead of a follow.
						Intent myIntent = new Intent(activity,
								ActivityConnectionRequest.class);
						myIntent.putExtra("userid",
								activity.accountId);
						myIntent.putExtra(
								"username",
								activity.profileData.firstName + " "
										+ activity.profileData.lastName);
						myIntent.putExtra("usertype",
								activity.userType);
						// Request code 16 differs from the 17 used by the contact-info dialogs, so
						// onActivityResult can tell the two sources apart.
						activity.startActivityForResult(myIntent,
								16);

					}
				} else {

					// privacyFlag is null, empty or not "0": always a connection request, whatever
					// influencer holds.
					Intent myIntent = new Intent(activity,
							ActivityConnectionRequest.class);
					myIntent.putExtra("userid",
							activity.accountId);
					myIntent.putExtra("username",
							activity.profileData.firstName + " "
									+ activity.profileData.lastName);
					myIntent.putExtra("usertype",
							activity.userType);
					activity.startActivityForResult(myIntent,
							16);

				}

			} else {

				// Any other non-empty isConnect leads to messaging, which needs accountId,
				// userName and userType all non-empty; otherwise the tap does nothing. Here the
				// name sent is userName, not firstName plus lastName.
				if (activity.accountId != null
						&& activity.accountId.length() > 0
						&& activity.userName != null
						&& activity.userName.length() > 0
						&& activity.userType != null
						&& activity.userType.length() > 0) {

					Intent i = new Intent(activity, MessageActivity.class);
					i.putExtra("userid", activity.accountId);
					i.putExtra("username", activity.userName);
					i.putExtra("usertype", activity.userType);
					activity.startActivity(i);

				}

			}
		}

	}

}
