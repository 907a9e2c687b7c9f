/*
 * Attaches the given MenuItemAdapter to the activity's menuList. It then calls
 * LinkUtils.setListViewHeight on that list once the new adapter is in place.
 */
package com.dalvavel;

import module.common.ui.MenuItemAdapter;
import module.common.config.LinkUtils;

class SetAdapterRunnable implements Runnable {
    final ActivityBase.UserPointsTask parent;
    private final MenuItemAdapter adapter;

    SetAdapterRunnable(ActivityBase.UserPointsTask userPointsTask, MenuItemAdapter adapter) {
        this.parent = userPointsTask;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        this.parent.activity.menuList.setAdapter(this.adapter);
        LinkUtils.setListViewHeight(this.parent.activity.menuList);
    }
}
