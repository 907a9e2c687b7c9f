/*
 * Mirrors a master switch onto the seven notification switches on the email notification screen.
 * Checking it turns all seven on, and unchecking turns all seven off. Each setChecked call that
 * changes a switch's state also fires that switch's own listener, if one is set.
 */
package com.dalvavel;

import android.widget.CompoundButton;

import module.common.config.LinkUtils;

class SelectAllCheckedListener implements CompoundButton.OnCheckedChangeListener {
    
    final ActivityEmailNotification activity;

    SelectAllCheckedListener(ActivityEmailNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        // While LinkUtils.groupCount is nonzero the handler does nothing, so the individual
        // switches keep their current states.
        if (LinkUtils.groupCount == 0) {
            if (isChecked) {
                activity.jobMailSwitch.setChecked(true);
                activity.newsletterSwitch.setChecked(true);
                activity.connectionRequestSwitch.setChecked(true);
                activity.newMessageSwitch.setChecked(true);
                activity.profileInfoSwitch.setChecked(true);
                activity.recommendationsSwitch.setChecked(true);
                activity.wallCommentSwitch.setChecked(true);
            } else {
                activity.jobMailSwitch.setChecked(false);
                activity.newsletterSwitch.setChecked(false);
                activity.connectionRequestSwitch.setChecked(false);
                activity.newMessageSwitch.setChecked(false);
                activity.profileInfoSwitch.setChecked(false);
                activity.recommendationsSwitch.setChecked(false);
                activity.wallCommentSwitch.setChecked(false);
            }
        }
    }
}
