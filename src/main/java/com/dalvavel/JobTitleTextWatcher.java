package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

/**
 * An anonymous `TextWatcher` used to provide job title auto-complete feature for the
 * dynamically generated job entries fields
 * @see ActivityPersonalInfo
 */
class JobTitleTextWatcher implements TextWatcher {

    private final AutoCompleteTextView textView;
    final AddPastJobClickListener owner;

     JobTitleTextWatcher(AddPastJobClickListener owner, AutoCompleteTextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Under two characters, or while LinkUtils.searchInProgress is set by an earlier search, only
        // the drop-down is closed. post runs that after the current text change.
        if (s.length() < 2 || LinkUtils.searchInProgress) {
            textView.post(new JobTitleDismissRunnable(this, textView));
        } else {
            // Set before the task starts, so later keystrokes start no second search until the
            // flag is cleared again.
            LinkUtils.searchInProgress = true;
            LinkUtils.allowNotifications = false;
            String keyword = LinkUtils.encodeUrlParam(textView.getText().toString());
            new JobTitleSearchTask(owner.owner, textView, keyword).execute(new String[0]);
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
