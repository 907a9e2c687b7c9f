package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

class SearchFieldTextWatcher implements TextWatcher {

    final ActivityInternationalPersonalInfo owner;

    SearchFieldTextWatcher(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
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
            String term = owner.pastJobTitleInput.getText().toString();

            new JobTitleSearchTask(owner,
                    owner.pastJobTitleInput, term).executeTask(new String[]{});
        }
    }
}
