/*
 * Offers job title suggestions for a past-job field of ActivityPersonalInfo. It shares the static
 * LinkUtils.searchInProgress flag with the other job-title watchers, so while any search is
 * running, no watcher starts another.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

class AutoCompleteTextWatcher2 implements TextWatcher {

    private final AutoCompleteTextView textView;
    final ActivityPersonalInfo owner;

    AutoCompleteTextWatcher2(ActivityPersonalInfo owner, AutoCompleteTextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A threshold of two makes the drop-down filter start at the same length that starts a
        // search.
        textView.setThreshold(2);
        // Below two characters, or while LinkUtils.searchInProgress marks a search, the drop-down is
        // closed after the current change.
        if (s.length() < 2 || LinkUtils.searchInProgress) {
            textView.post(new AutoCompleteDismissRunnable(this, textView));
        } else {
            // The flag is set before the task starts, so keystrokes made during the search only
            // dismiss the drop-down.
            LinkUtils.searchInProgress = true;
            LinkUtils.allowNotifications = false;
            // The keyword is the whole field text, URL-encoded.
            String keyword = LinkUtils.encodeUrlParam(textView.getText().toString());
            new JobTitleSearchTask(owner, textView, keyword).execute(new String[0]);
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
