/*
 * Switches the message screen to the invitation list when there is at least one profile: loaded
 * pages reset to 0, the profile, pull-to-refresh and message views are hidden, the header and
 * search list shown, and a new InvitationAdapter over profiles is attached.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;
import module.connect.InvitationAdapter;

class MessageListClickListener implements View.OnClickListener {
    final ActivityMessage activity;

    MessageListClickListener(ActivityMessage a) { activity = a; }

    @Override
    public void onClick(View v) {
        if (activity.profiles.size() > 0) {
            LinkUtils.loadedPages = 0;
            activity.profileLayout1.setVisibility(View.GONE);
            activity.profileLayout2.setVisibility(View.GONE);
            activity.pullToRefreshList.setVisibility(View.GONE);
            activity.listHeaderLayout.setVisibility(View.VISIBLE);
            activity.messageLayout.setVisibility(View.GONE);
            activity.searchListView.setVisibility(View.VISIBLE);
            activity.messageAdapter = new InvitationAdapter(activity, activity.profiles);
            activity.searchListView.setAdapter(activity.messageAdapter);
        }
    }
}
