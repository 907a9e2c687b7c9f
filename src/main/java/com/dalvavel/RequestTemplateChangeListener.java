/*
 * Fills the connection message with a prepared text that matches the newly checked radio option.
 * The checked button's index and label are stored on the activity and the message is cleared. The
 * label is then matched by substring against six phrases in a fixed order. The first hit writes
 * its template, a newline and a dash-prefixed greetingSummary.
 */
package com.dalvavel;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import module.common.config.LinkUtils;

class RequestTemplateChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityConnectionRequest activity;

    RequestTemplateChangeListener(ActivityConnectionRequest activityConnectionRequest) {
        this.activity = activityConnectionRequest;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The button is looked up from the group's checked ID, not from the i argument. Its
        // position among the group's children goes into unusedCount.
        this.activity.optionButton = (RadioButton) this.activity.findViewById(this.activity.optionsGroup.getCheckedRadioButtonId());
        this.activity.unusedCount = this.activity.optionsGroup.indexOfChild(this.activity.optionButton);
        StringBuilder sb = new StringBuilder();
        this.activity.profileTitle = this.activity.optionButton.getText().toString();
        // The field is cleared first, so a label that matches none of the phrases leaves the
        // message empty.
        this.activity.messageField.setText("");
        if (this.activity.profileTitle.contains("Similar athletic interests")) {
            // E.g. with greetingSummary "Coach", the text becomes the sentence, a newline, then
            // "-Coach". trim only strips the ends, and the result passes through
            // decodeSpecialChars and fromHtmlSafe before display.
            sb.append("I saw your profile and notice we have similar athletic interests.").append('\n').append("-" + this.activity.greetingSummary);
            this.activity.messageField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sb.toString().trim())));
            // The cursor is moved to the end of the filled text, as in each branch, so typing
            // continues after the signature.
            this.activity.messageField.setSelection(this.activity.messageField.getText().length());
            return;
        }
        // The checks use contains, so a label holding two phrases takes the earlier branch.
        if (this.activity.profileTitle.contains("Discuss athletic gear")) {
            sb.append("I saw your profile and would like to learn more about the gear you use.").append('\n').append("-" + this.activity.greetingSummary);
            this.activity.messageField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sb.toString().trim())));
            this.activity.messageField.setSelection(this.activity.messageField.getText().length());
            return;
        }
        if (this.activity.profileTitle.contains("Attended same school")) {
            sb.append("I saw your profile and notice we went to the same school.").append('\n').append("-" + this.activity.greetingSummary);
            this.activity.messageField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sb.toString().trim())));
            this.activity.messageField.setSelection(this.activity.messageField.getText().length());
            return;
        }
        if (this.activity.profileTitle.contains("Looking for a new career")) {
            sb.append("I'm looking for a new career and would like to discuss any opportunities. Thanks!").append('\n').append("-" + this.activity.greetingSummary);
            this.activity.messageField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sb.toString().trim())));
            this.activity.messageField.setSelection(this.activity.messageField.getText().length());
            return;
        }
        if (this.activity.profileTitle.contains("Leverage industry knowledge")) {
            sb.append("I saw your profile and notice we work in the same industry.").append('\n').append("-" + this.activity.greetingSummary);
            this.activity.messageField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sb.toString().trim())));
            this.activity.messageField.setSelection(this.activity.messageField.getText().length());
            return;
        }
        if (this.activity.profileTitle.contains("We know each other")) {
            sb.append("I saw your profile and would like to stay in touch.").append('\n').append("-" + this.activity.greetingSummary);
            this.activity.messageField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(sb.toString().trim())));
            // The last branch has no return because nothing follows it.
            this.activity.messageField.setSelection(this.activity.messageField.getText().length());
        }
    }
}
