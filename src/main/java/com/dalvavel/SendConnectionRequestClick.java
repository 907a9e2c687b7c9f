/*
 * Sends a connection request from ActivityConnectionRequest, either as the chosen option or as
 * typed text, then closes the screen. The request is sent only when userId is non-empty, but the
 * result is set and the activity finished in every case.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import module.common.config.LinkUtils;
import module.wall2.SendMessageTask;

class SendConnectionRequestClick implements View.OnClickListener {
    final ActivityConnectionRequest activity;

    SendConnectionRequestClick(ActivityConnectionRequest activityConnectionRequest) {
        this.activity = activityConnectionRequest;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.userId != null && this.activity.userId.length() > 0) {
            // With no typed text, the checked option's label is sent URL-encoded, with its 1-based
            // position: the second radio button sends 2.
            if (this.activity.messageField.getText().toString().equalsIgnoreCase("")) {
                this.activity.optionButton = (RadioButton) this.activity.findViewById(this.activity.optionsGroup.getCheckedRadioButtonId());
                this.activity.unusedCount = this.activity.optionsGroup.indexOfChild(this.activity.optionButton);
                this.activity.profileTitle = this.activity.optionButton.getText().toString();
                this.activity.profileTitle = LinkUtils.encodeUrlParam(this.activity.profileTitle);
                this.activity.unusedRecord = new SendMessageTask(this.activity, this.activity.profileName, this.activity.profileEmail, this.activity.sendAction, this.activity.userType, this.activity.userId, this.activity.profileTitle, this.activity.unusedCount + 1);
                this.activity.unusedRecord.execute(new String[0]);
            } else {
                // Typed text is sent with 0, which no option position can produce. The field is
                // cleared before the text is encoded.
                this.activity.unusedCount = 0;
                this.activity.profileTitle = this.activity.messageField.getText().toString();
                this.activity.messageField.setText("");
                this.activity.profileTitle = LinkUtils.encodeUrlParam(this.activity.profileTitle);
                this.activity.unusedRecord = new SendMessageTask(this.activity, this.activity.profileName, this.activity.profileEmail, this.activity.sendAction, this.activity.userType, this.activity.userId, this.activity.profileTitle, this.activity.unusedCount);
                this.activity.unusedRecord.execute(new String[0]);
            }
        }
        // This runs after either branch, or when neither runs, with an empty Intent as the result
        // data.
        this.activity.setResult(-1, new Intent());
        this.activity.finish();
    }
}
