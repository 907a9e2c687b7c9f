/*
 * On each click, creates an OpenLinkTask with the key "ncaa", stores it in activity.loader, and
 * executes it.
 */
package com.dalvavel;

import android.view.View;

import module.terms.OpenLinkTask;

class OpenNcaaClickListener implements View.OnClickListener {
    final ActivityPage1 activity;

    OpenNcaaClickListener(ActivityPage1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loader = new OpenLinkTask(activity, "ncaa");
        activity.loader.execute();
    }
}
