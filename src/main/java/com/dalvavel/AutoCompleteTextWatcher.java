package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

/**
 * Job title suggestions for a past-job field: the past job title of ActivityPersonalInfo, or a
 * past-job row of ActivityPersonalInfo_Recreational. One instance per view, but searchInProgress is
 * static: a search begun from any view blocks new ones from all of them until the flag clears.
 */
class AutoCompleteTextWatcher implements TextWatcher {

    final ActivityPersonalInfo owner;
    final ActivityPersonalInfo_Recreational activity;
    private final AutoCompleteTextView view;

    AutoCompleteTextWatcher(ActivityPersonalInfo owner) {
        this.owner = owner;
        this.activity = null;
        this.view = owner.pastJobTitleEdit;
    }

    AutoCompleteTextWatcher(ActivityPersonalInfo_Recreational activity, AutoCompleteTextView view) {
        this.owner = null;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Dropdown and search both start at two characters.
        view.setThreshold(2);
        // A search sets LinkUtils.searchInProgress before it starts.
        if (s.length() >= 2 && !LinkUtils.searchInProgress) {
            LinkUtils.searchInProgress = true;
            LinkUtils.allowNotifications = false;
            String keyword = LinkUtils.encodeUrlParam(view.getText().toString());
            new JobTitleSearchTask(owner != null ? owner : activity, view, keyword).execute(new String[0]);
        } else if (activity != null) {
            // On a recreational row, shorter text or a set flag dismisses the dropdown. On
            // ActivityPersonalInfo the drop-down stays as it is.
            view.post(new DismissAutoCompleteRunnable(this, view));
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
