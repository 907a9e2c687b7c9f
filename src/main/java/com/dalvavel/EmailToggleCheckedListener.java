/*
 * Reacts to the master email toggle on the notification screen by rebuilding the group list and
 * sending one GroupUpdateTask with "all". Turning the toggle on builds the adapter with false and
 * sends "n"; turning it off builds it with true and sends "y". Nothing happens while
 * LinkUtils.notificationCount is nonzero or when notificationGroups is null or empty.
 */
package com.dalvavel;

import android.widget.CompoundButton;

import module.common.config.LinkUtils;
import module.groups.GroupListAdapter;
import module.groups.GroupUpdateTask;

class EmailToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    
    final ActivityEmailNotification activity;

    EmailToggleCheckedListener(ActivityEmailNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {

        // The shared counter gates the handler. Any change made while it is nonzero causes no
        // rebuild and no request.
        if (LinkUtils.notificationCount == 0) {
            if (isChecked) {
                if (activity.notificationGroups != null
                        && activity.notificationGroups.size() > 0) {
                    GroupListAdapter adapter = new GroupListAdapter(activity,
                            activity.notificationGroups, ActivityEmailNotification.controlGroupSwitch, false);
                    // A fresh adapter is set on every change rather than updating the old one, so
                    // the rows are rebuilt with the new flag.
                    activity.groupList.setAdapter(adapter);
                    module.common.config.LinkUtils.setListViewHeight(activity.groupList);
                    // The request carries the activity's email together with the flag value, so
                    // the server side is updated right after the list redraws.
                    new GroupUpdateTask(activity,
                            activity.email, "n", "all").executeTask(new String[0]);
                }
            } else {
                if (activity.notificationGroups != null
                        && activity.notificationGroups.size() > 0) {
                    GroupListAdapter adapter = new GroupListAdapter(activity,
                            activity.notificationGroups, ActivityEmailNotification.controlGroupSwitch, true);
                    activity.groupList.setAdapter(adapter);
                    module.common.config.LinkUtils.setListViewHeight(activity.groupList);
                    new GroupUpdateTask(activity,
                            activity.email, "y", "all").executeTask(new String[0]);
                }
            }
        }
    }
}
