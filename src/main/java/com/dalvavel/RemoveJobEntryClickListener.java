/*
 * Removes a past-job row from ActivityPersonalInfo. The row is detached from its parent, its title
 * and company views are dropped from the owner's lists, and pastJobCount is lowered.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

class RemoveJobEntryClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;
    private final LinearLayout layout;
    private final AutoCompleteTextView textView;
    private final EditText editText;

    RemoveJobEntryClickListener(ActivityPersonalInfo owner, LinearLayout layout,
                                AutoCompleteTextView textView, EditText editText) {
        this.owner = owner;
        this.layout = layout;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        ((LinearLayout) layout.getParent()).removeView(layout);
        owner.extraJobTitleViews.remove(textView);
        owner.extraCompanyViews.remove(editText);
        owner.pastJobCount--;
        // For example, removing a row when the count is 5 leaves 4, so the add link is shown
        // again.
        if (owner.pastJobCount <= 5) {
            owner.addAnotherText.setVisibility(View.VISIBLE);
        }
    }
}
