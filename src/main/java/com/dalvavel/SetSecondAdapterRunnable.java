/*
 * Follows the same steps as SetAdapterRunnable, but for dynamicMenuList. It sets the given
 * MenuAdapter on the list, then calls LinkUtils.setListViewHeight with the adapter already
 * attached.
 */
package com.dalvavel;

import module.common.ui.MenuAdapter;
import module.common.config.LinkUtils;

class SetSecondAdapterRunnable implements Runnable {
    final ActivityBase.UserPointsTask parent;
    private final MenuAdapter adapter;

    SetSecondAdapterRunnable(ActivityBase.UserPointsTask userPointsTask, MenuAdapter menuAdapter) {
        this.parent = userPointsTask;
        this.adapter = menuAdapter;
    }

    @Override
    public void run() {
        this.parent.activity.dynamicMenuList.setAdapter(this.adapter);
        LinkUtils.setListViewHeight(this.parent.activity.dynamicMenuList);
    }
}
