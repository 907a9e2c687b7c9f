/*
 * Switches the credo area into edit mode and first copies the displayed credo into the editor.
 * SearchEditorActionListener is the matching step that commits the edit and switches back.
 */
package com.dalvavel;

import android.view.View;

import module.common.config.LinkUtils;

/**
 * Opens the credo editor filled with the current text.
 */
@SuppressWarnings("WeakerAccess")
class CommitSearchTextClick implements View.OnClickListener {

    /** Outer instance */
    final ActivityOtherProfile profile;

    CommitSearchTextClick(ActivityOtherProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        // When the display text is empty, descEdit keeps its current contents; otherwise the text
        // is decoded and rendered through LinkUtils before it is placed in the editor.
        if (profile.descText.getText().toString() != null && profile.descText.getText().toString().length() > 0) {
            profile.descEdit.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(profile.descText.getText().toString())));
        }
        profile.editCredoContainer.setVisibility(View.VISIBLE);
        profile.credoLayout.setVisibility(View.GONE);
    }
}
