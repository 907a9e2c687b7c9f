/*
 * Enables the share view and colors it blue the first time any radio option is checked. Later
 * changes find it already enabled and do nothing, and nothing here disables it again.
 */
package com.dalvavel;

import android.widget.RadioGroup;

class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    
    final ActivityEmailNotificationWallComment activity;

    RadioChangeListener(ActivityEmailNotificationWallComment activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!activity.shareView.isEnabled()) {
            activity.shareView.setTextColor(activity.getResources()
                    .getColor(R.color.blue));
            activity.shareView.setEnabled(true);
        }
    }
}
