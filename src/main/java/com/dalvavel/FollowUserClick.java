/*
 * Starts a follow request for the viewed account through a FollowUserTask. The task is given the
 * auth key and secret, the account id, the message label, the follow and following containers, and
 * the "follow" action string.
 */
package com.dalvavel;

import android.view.View;

import module.profile3.FollowUserTask;

/**
 * Follows this user.
 */
@SuppressWarnings("WeakerAccess")
class FollowUserClick implements View.OnClickListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    FollowUserClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {

        FollowUserTask task = new FollowUserTask(profile, profile.authKey, profile.authSecret, profile.accountId, profile.messageLabel, profile.followContainer, profile.followingContainer, "follow");
        // An empty argument array is passed because every input goes through the constructor.
        task.executeTask(new String[0]);
    }
}
