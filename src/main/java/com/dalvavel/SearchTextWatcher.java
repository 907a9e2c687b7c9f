/*
 * Offers job title suggestions for the main job title field of ActivityPersonalInfo. It shares the
 * static LinkUtils.searchInProgress flag with the other job-title watchers, so at most one search
 * starts until that flag is cleared.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

class SearchTextWatcher implements TextWatcher {

    final ActivityPersonalInfo owner;

    SearchTextWatcher(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The drop-down filters from two characters, but a search starts only at three. For
        // example, "ab" filters the current suggestions, while "abc" starts a search.
        owner.jobTitleEdit.setThreshold(2);
        // Short text, or a search already flagged in LinkUtils.searchInProgress, only closes the
        // drop-down.
        if (s.length() < 3 || LinkUtils.searchInProgress) {
            owner.jobTitleEdit.post(new SearchDismissRunnable(this));
        } else {
            // The flag is set before the task runs, so further typing during the search only
            // dismisses the drop-down.
            LinkUtils.searchInProgress = true;
            LinkUtils.allowNotifications = false;
            String keyword = LinkUtils.encodeUrlParam(
                    owner.jobTitleEdit.getText().toString());
            new JobTitleSearchTask(owner,
                    owner.jobTitleEdit, keyword).execute(new String[0]);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
