/*
 * Returns the message screen from its search view: the search list and header are hidden and the
 * message list and layout are shown. The first profile panel is shown unconditionally, the second
 * only with two or more profiles.
 */
package com.dalvavel;

import android.view.View;

class ShowPanelsClickListener implements View.OnClickListener {

    final ActivityMessage activity;

    ShowPanelsClickListener(ActivityMessage activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        activity.profileLayout1.setVisibility(View.VISIBLE);
        if (activity.profiles.size() > 1)
            activity.profileLayout2.setVisibility(View.VISIBLE);
        activity.pullToRefreshList.setVisibility(View.VISIBLE);
        activity.listHeaderLayout.setVisibility(View.GONE);
        activity.messageLayout.setVisibility(View.VISIBLE);
        activity.searchListView.setVisibility(View.GONE);

    }

}
