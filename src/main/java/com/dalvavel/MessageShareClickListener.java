package com.dalvavel;

import android.text.TextUtils;
import android.view.View;

import module.common.config.LinkUtils;
import module.wall2.MemberBulkActionTask;

/**
 * Sends the typed message, URL-encoded. To the members and recruiters picked in the To field or
 * the contact picker (LinkUtils.recentSearches and recentLinks) it goes as one composed message
 * (MemberBulkActionTask, MESSAGE); with none picked it goes to the screen's own recipient
 * (SendMessageTask). sending keeps a second tap from sending it again until the screen is
 * destroyed.
 */
class MessageShareClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageShareClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.sending) {
            activity.sending = true;
            activity.sessionKey = LinkUtils.encodeUrlParam(activity.messageBox.getText().toString());
            if (!LinkUtils.recentSearches.isEmpty() || !LinkUtils.recentLinks.isEmpty()) {
                new MemberBulkActionTask(activity, activity.userNameText,
                        TextUtils.join(",", LinkUtils.recentSearches), TextUtils.join(",", LinkUtils.recentLinks),
                        activity.sessionKey, LinkUtils.encodeUrlParam(activity.subjectBox.getText().toString()),
                        activity.userId, activity.userNameText, activity.userType).execute();
            } else {
                activity.new SendMessageTask(activity).execute();
            }
        }
    }
}
