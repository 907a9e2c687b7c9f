/*
 * When run, resizes the gridView held by a LoadNetworksTask by calling
 * LinkUtils.setGridViewHeight.
 */
package com.dalvavel;

import module.common.config.LinkUtils;

class DeferredRefreshRunnable implements Runnable {
    final ActivityPostOnWall.LoadNetworksTask holder;

    DeferredRefreshRunnable(ActivityPostOnWall.LoadNetworksTask activityPostOnWall) {
        holder = activityPostOnWall;
    }

    @Override
    public void run() {
        LinkUtils.setGridViewHeight(holder.gridView);
    }
}
