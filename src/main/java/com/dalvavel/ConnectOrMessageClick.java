/*
 * Sends the tap to either a connection request or messaging, depending on profileData.isConnect.
 * An isConnect of "0" opens ActivityConnectionRequest for a result, with the user's id, full name
 * and type; this is the same intent that ConnectionRequestOpener builds. Any other non-empty value
 * opens MessageActivity.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Open the connection or message activity.
 */
@SuppressWarnings("WeakerAccess")
class ConnectOrMessageClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ConnectOrMessageClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // A null or empty isConnect makes the tap do nothing.
        if (profile.profileData.isConnect != null && profile.profileData.isConnect.length() > 0) {
            if (profile.profileData.isConnect.equalsIgnoreCase("0")) {
                Intent in = new Intent(profile, ActivityConnectionRequest.class);
                in.putExtra("userid", profile.accountId);
                // The name is the first name and last name joined by one space; StringBuilder
                // writes a null part as the text null.
                in.putExtra("username", new StringBuilder().append(profile.profileData.firstName).append(" ").append(profile.profileData.lastName).toString());
                in.putExtra("usertype", profile.userType);
                profile.startActivityForResult(in, 16);
            }
            else {
                // Messaging opens only when the account id, user name and user type are all
                // non-empty; otherwise the tap is ignored. This branch uses profile.userName
                // rather than the profile data's names and expects no result.
                if (profile.accountId != null && profile.accountId.length() > 0 &&
                        profile.userName != null && profile.userName.length() > 0 &&
                        profile.userType != null && profile.userType.length() > 0) {
                Intent in = new Intent(profile, MessageActivity.class);
                in.putExtra("userid", profile.accountId);
                in.putExtra("username", profile.userName);
                in.putExtra("usertype", profile.userType);
                profile.startActivity(in);
                }
            }

        }
    }
}
