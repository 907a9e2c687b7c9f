/*
 * Switches the credo from display to edit mode. It focuses descEditText, copies descText's text
 * into it after decodeSpecialChars and fromHtmlSafe, puts the cursor at the end, asks for the soft
 * keyboard and swaps credoLayout for editCredoLayout. SearchEditorActionListener2 reverses this on
 * Done.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;

class SearchFocusClickListener implements View.OnClickListener {
    final ActivityMyProfile activity;

    SearchFocusClickListener(ActivityMyProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.descEditText.requestFocus();
        // With an empty descText, the field is left as it is. SearchEditorActionListener2 clears
        // it after each save.
        if (activity.descText.getText().toString() != null && activity.descText.getText()
                .toString().length() > 0) {
            activity.descEditText.setText(LinkUtils.fromHtmlSafe(
                    LinkUtils.decodeSpecialChars(activity.descText.getText().toString())));
            // A 12-character text, for example, puts the cursor at position 12, after the last
            // character.
            activity.descEditText.setSelection(activity.descEditText.getText().length());
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.descEditText, InputMethodManager.SHOW_IMPLICIT);
        activity.editCredoLayout.setVisibility(View.VISIBLE);
        activity.credoLayout.setVisibility(View.GONE);
    }
}
