/*
 * Loads the next page of contacts when the list nears its end: on each scroll state change it
 * checks the position and two flags, moves startPage on by 25 and starts a new SearchTask.
 */
package com.dalvavel;

import android.widget.AbsListView;

import module.common.config.LinkUtils;

class SelectContactScrollListener implements AbsListView.OnScrollListener {
    final ActivitySelectContact selectContact;

    SelectContactScrollListener(ActivitySelectContact selectContact) {
        this.selectContact = selectContact;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int total = selectContact.contactList.getCount();
        // Example: with 50 rows a last visible position of 45 or more qualifies, if loadState is 1
        // and LinkUtils.loadedPages is 0. Neither flag is changed here, so each qualifying state
        // change adds another 25.
        if (selectContact.loadState == 1 && selectContact.contactList.getLastVisiblePosition() >= total - 5 && LinkUtils.loadedPages == 0) {
            selectContact.startPage += 25;
            // A non-empty contactId is the query; otherwise defaultQuery, with the same filters,
            // list and page.
            if (selectContact.contactId != null && selectContact.contactId.length() > 0) {
                selectContact.searchTask = selectContact.new SearchTask(selectContact, selectContact.contactId, selectContact.filterFirstName, selectContact.filterLastName, selectContact.filterJob, selectContact.filterCompany, selectContact.filterRegion, selectContact.filterSkill, selectContact.contactList, selectContact.startPage);
                selectContact.searchTask.execute(new String[0]);
            } else {
                selectContact.searchTask = selectContact.new SearchTask(selectContact, selectContact.defaultQuery, selectContact.filterFirstName, selectContact.filterLastName, selectContact.filterJob, selectContact.filterCompany, selectContact.filterRegion, selectContact.filterSkill, selectContact.contactList, selectContact.startPage);
                selectContact.searchTask.execute(new String[0]);
            }
        }
    }

    /**
     * Left empty, so loading is checked only when the scroll state changes, not on every scroll
     * step.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
