/*
 * Handles a tap in chooseGrid. The tapped ApiResponse is appended to activity.interests and the
 * selectGrid adapter is rebuilt over that list. Then chooseGrid is hidden and
 * ScrollToBottomAfterAddRunnable is posted to selectGrid.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AdapterView;

import module.common.model.ApiResponse;
import module.profile.InputBubbleAdapter;

class AddUserItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityPersonal activity;

    AddUserItemClickListener(ActivityPersonal activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int pos, long arg3) {
        // Adds the tapped item unless an interest with the same name is already present.
        ApiResponse item = (ApiResponse) activity.chooseGrid.getItemAtPosition(pos);
        boolean has = false;

        for (ApiResponse r : activity.interests) {
            // Names are compared with equals, so matching is case-sensitive and a null r.name
            // would throw.
            if (r.name.equals(item.name)) {
                has = true;
                break;
            }
        }

        if (!has) {
            activity.interests.add(item);
            // Stored on the activity because the posted runnable reads its count.
            activity.adapter = new InputBubbleAdapter(activity,
                    activity.interests, activity.chooseGrid, activity.scrollView, activity.selectGrid);
            activity.selectGrid.setAdapter(activity.adapter);
        }

        activity.chooseGrid.setVisibility(View.GONE);
        activity.selectGrid.post(new ScrollToBottomAfterAddRunnable(this));
    }
}
