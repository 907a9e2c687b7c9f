/*
 * Commits the credo edit when the keyboard's Done action fires. It hides the soft keyboard and
 * switches the credo area back to display mode. For non-blank text it also shows the new credo and
 * sends it with a ProfileGenericTask stored in profile.sportsInfo. CommitSearchTextClick is the
 * matching step that opens the editor.
 */
package com.dalvavel;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import module.common.config.LinkUtils;
import module.profile3.ProfileGenericTask;

/**
 * Saves the edited credo when the Done action is pressed.
 */
@SuppressWarnings("WeakerAccess")
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    /** Outer instance. */
    final ActivityOtherProfile profile;

    SearchEditorActionListener(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Other editor actions return false, so the platform handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) profile.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(profile.descEdit.getWindowToken(),
                    0);
            // Text that is blank after trimming only closes the editor; the shown credo and
            // descEdit stay as they are and nothing is sent.
            if (profile.descEdit.getText().toString().trim()
                    .length() > 0) {
                profile.editCredoContainer.setVisibility(View.GONE);
                profile.credoLayout.setVisibility(View.VISIBLE);
                // The untrimmed text is kept in tempText3 and sent along with tempText1 and
                // tempText2, which this class does not set.
                profile.tempText3 = profile.descEdit.getText().toString();
                profile.descText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profile.tempText3)));
                profile.sportsInfo = new ProfileGenericTask(profile,
                        profile.authKey, profile.tempText1,
                        profile.tempText2, profile.tempText3);
                profile.sportsInfo.executeTask(new String[0]);
                // The editor is cleared only after its text has been copied and sent, so the next
                // edit starts from what CommitSearchTextClick loads.
                profile.descEdit.setText("");
            } else {
                profile.editCredoContainer
                        .setVisibility(View.GONE);
                profile.credoLayout.setVisibility(View.VISIBLE);
            }
            handled = true;
        }
        return handled;
    }
}
