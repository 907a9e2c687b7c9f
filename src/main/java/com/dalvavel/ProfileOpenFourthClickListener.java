/*
 * Launches a profile screen for the invite's person. The stored type decides between the jobseeker
 * and recruiter screens. The intent carries the person id under id and usertype as j or r. Every
 * click uses the invite captured when the listener was built.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

import module.message.InviteData;

class ProfileOpenFourthClickListener implements View.OnClickListener {

    final ActivityMessage.ProfileHeaderTask adapter;
    private final InviteData item;

    ProfileOpenFourthClickListener(ActivityMessage.ProfileHeaderTask profileHeaderTask, InviteData item) {
        this.adapter = profileHeaderTask;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A null or empty type opens nothing. Only "jobseeker", in any case, opens
        // ActivityOtherProfile; every other type opens the recruiter profile.
        if (item.type != null && item.type.length() > 0) {
            if (item.type.equalsIgnoreCase("jobseeker")) {
                Intent intent = new Intent(adapter.activity, ActivityOtherProfile.class);
                // No username extra goes to ActivityOtherProfile, only id and usertype.
                intent.putExtra("id", item.persId);
                intent.putExtra("usertype", "j");
                adapter.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.activity, RecruiterProfileActivity.class);
                // RecruiterProfileActivity is given the invite's name in addition to the id.
                intent.putExtra("username", item.name);
                intent.putExtra("id", item.persId);
                intent.putExtra("usertype", "r");
                adapter.activity.startActivity(intent);
            }
        }
    }
}
