/*
 * Opens the connection request screen for the viewed user, with the id, display name and user type
 * as extras. It waits for a result under request code 16, which ConnectOrMessageClick also uses
 * for this screen.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * Opens the connection request screen for this user.
 */
@SuppressWarnings("WeakerAccess")
class ConnectionRequestOpener implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    ConnectionRequestOpener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(profile, ActivityConnectionRequest.class);
        in.putExtra("userid", profile.accountId);
        // The display name is the first name, one space, then the last name, read from profileData
        // at tap time.
        in.putExtra("username", new StringBuilder().append(profile.profileData.firstName).append(" ").append(profile.profileData.lastName).toString());
        in.putExtra("usertype", profile.userType);
        profile.startActivityForResult(in, 16);
    }
}
