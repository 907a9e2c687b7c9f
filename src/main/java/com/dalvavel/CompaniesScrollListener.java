/*
 * Loads the next, larger page of companies when a scroll-state change leaves the list's last
 * visible row near the end.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class CompaniesScrollListener implements AbsListView.OnScrollListener {
    final ActivityCompanies activity;

    CompaniesScrollListener(ActivityCompanies activityCompanies) {
        this.activity = activityCompanies;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        int count = this.activity.companyList.getCount();
        // There are three gates: loadIdle must be 1, LinkUtils.loadedPages must be 0, and the last
        // visible position must be within 8 of the count. With 40 rows, position 32 or later
        // triggers a load.
        if (this.activity.loadIdle == 1 && LinkUtils.loadedPages == 0 && this.activity.companyList.getLastVisiblePosition() >= count - 8) {
            // Grows by 10 per request. The load uses filterText, the last search.
            this.activity.pageSize += 10;
            this.activity.loadTask = this.activity.new CompanyLoadTask(this.activity, this.activity.accountId, this.activity.profileId, this.activity.pageSize, this.activity.filterText);
            this.activity.loadTask.execute(new String[0]);
        }
    }
}
