package com.dalvavel;

import android.text.Editable;
import android.text.TextWatcher;

import module.common.config.LinkUtils;

/**
 * Looks up the user's own contacts by the name typed after the last ";" of the To field, for
 * example "Bo" in "Ann;Bo". Nothing is searched while searchInProgress is set, as it is while picked
 * contacts are written into the field.
 */
class MessageToSearchWatcher implements TextWatcher {
    final MessageActivity activity;

    MessageToSearchWatcher(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String query = text.substring(text.lastIndexOf(";") + 1).trim();
        if (query.length() > 0 && !LinkUtils.searchInProgress) {
            activity.new SearchContactTask(activity, activity.userInfo.userId, "", "",
                    LinkUtils.encodeUrlParam(query), "", "", activity.toField, "").execute();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
