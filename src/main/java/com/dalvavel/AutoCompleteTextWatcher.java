package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;
import module.profile3.JobTitleSearchTask;

class AutoCompleteTextWatcher implements TextWatcher {

    final ActivityPersonalInfo owner;

    AutoCompleteTextWatcher(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.pastJobTitleEdit.setThreshold(2);
        // Short text or a running search does nothing here, and the drop-down stays as it is. A
        // search sets LinkUtils.isLoggedIn before it starts.
        if (s.length() >= 2 && !LinkUtils.isLoggedIn) {
            LinkUtils.isLoggedIn = true;
            LinkUtils.allowNotifications = false;
            String keyword = LinkUtils.encodeUrlParam(
                    owner.pastJobTitleEdit.getText().toString());
            new JobTitleSearchTask(owner, owner.pastJobTitleEdit, keyword).execute(new String[0]);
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
