/*
 * Runs job-title suggestions for one dynamically added past-job row. Only onTextChanged acts: it
 * starts a JobTitleSearchTask on the activity, reached through owner.owner. The task targets this
 * row's AutoCompleteTextView and uses its current text.
 */
package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

class JobTitleSearchWatcher2 implements TextWatcher {
    final AddPastJobClickListener3 owner;
    /**
     * The row's own title field; it receives the suggestions and supplies the search term.
     */
    private final AutoCompleteTextView searchField;

    JobTitleSearchWatcher2(AddPastJobClickListener3 owner, AutoCompleteTextView searchField) {
        this.owner = owner;
        this.searchField = searchField;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Needs at least three characters. LinkUtils.searchInProgress works as a shared gate: once set,
        // no watcher starts another search until it is cleared.
        if (s.length() >= 3
                && !LinkUtils.searchInProgress) {
            LinkUtils.searchInProgress = true;
            // The raw field text is passed, not Uri-encoded.
            String term = searchField.getText().toString();

            new JobTitleSearchTask(owner.owner,
                    searchField, term).executeTask(new String[]{});
        }
    }
}
