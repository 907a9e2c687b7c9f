/*
 * Restarts the contact or influencer search on every edit of searchEdit2, unless isBusy flags the
 * edit. Any existing task in the listed states is cancelled first. Paging state is then reset, and
 * a fresh first page is requested for whichever of the two layouts passes the visibility check.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.task.BackgroundTask;
import module.common.config.LinkUtils;

class ContactSearchWatcher implements TextWatcher {
    final ActivityContact activity;

    ContactSearchWatcher(ActivityContact activityContact) {
        this.activity = activityContact;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // SearchOpenClick and SearchCloseClick set isBusy before clearing searchEdit2. The clear
        // therefore does not start a second load beside the one those listeners start themselves.
        if (!this.activity.isBusy) {
            String obj = this.activity.searchEdit2.getText().toString();
            // Running, pending and finished tasks are all cancelled before a replacement is
            // assigned to the same field.
            if (this.activity.contactTask != null && (this.activity.contactTask.getStatus() == BackgroundTask.TaskStatus.RUNNING || this.activity.contactTask.getStatus() == BackgroundTask.TaskStatus.PENDING || this.activity.contactTask.getStatus() == BackgroundTask.TaskStatus.FINISHED)) {
                this.activity.contactTask.cancel(true);
            }
            if (this.activity.influencerTask != null && (this.activity.influencerTask.getStatus() == BackgroundTask.TaskStatus.RUNNING || this.activity.influencerTask.getStatus() == BackgroundTask.TaskStatus.PENDING || this.activity.influencerTask.getStatus() == BackgroundTask.TaskStatus.FINISHED)) {
                this.activity.influencerTask.cancel(true);
            }
            // contactLayout is checked first; the influencer branch runs only when contactLayout's
            // visibility is nonzero and influencerLayout's is 0.
            if (this.activity.contactLayout.getVisibility() == 0) {
                // offset 0, hasMore 1 and loadState 0 reopen the gates that the scroll listeners
                // check, so later pages follow this new search.
                this.activity.offset = 0;
                this.activity.hasMore = 1;
                this.activity.loadState = 0;
                if (this.activity.contactId == null || this.activity.contactId.length() <= 0) {
                    this.activity.contactTask = this.activity.new ContactLoadTask(this.activity, this.activity.userId, this.activity.filterType, this.activity.filterValue, LinkUtils.encodeUrlParam(obj), this.activity.filterGender, this.activity.filterAge, this.activity.filterCity, this.activity.stickyList, this.activity.offset);
                    this.activity.contactTask.execute(new String[0]);
                } else {
                    this.activity.contactTask = this.activity.new ContactLoadTask(this.activity, this.activity.contactId, this.activity.filterType, this.activity.filterValue, LinkUtils.encodeUrlParam(obj), this.activity.filterGender, this.activity.filterAge, this.activity.filterCity, this.activity.stickyList, this.activity.offset);
                    this.activity.contactTask.execute(new String[0]);
                }
            } else if (this.activity.influencerLayout.getVisibility() == 0) {
                this.activity.offset = 0;
                this.activity.hasMore = 1;
                this.activity.loadState = 0;
                // Unlike the contact load, the influencer query is passed without URL encoding.
                this.activity.influencerTask = this.activity.new InfluencerLoadTask(this.activity.userId, this.activity.accountKey, this.activity.offset, this.activity.followFlag, obj);
                this.activity.influencerTask.execute(new String[0]);
            }
        }
        // The flag is cleared after every edit, busy or not, so a set flag skips only the next
        // call.
        this.activity.isBusy = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.activity.searchEdit2.setSelection(this.activity.searchEdit2.getText().toString().length());
    }
}
