package com.dalvavel;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

class SearchTextWatcher6 implements TextWatcher {
    final ActivityInternationalPersonalInfo owner;

    SearchTextWatcher6(ActivityInternationalPersonalInfo owner) {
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
            String term = Uri.encode(owner.pastJobTitleInput.getText().toString());

            new JobTitleSearchTask(owner,
                    owner.pastJobTitleInput, term).executeTask(new String[]{});
        }
    }
}
