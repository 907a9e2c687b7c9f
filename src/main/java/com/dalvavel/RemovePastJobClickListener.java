/*
 * Serves as the close button of one extra past-job row built by AddPastJobClickListener, and
 * reaches ActivityPersonalInfo through owner.owner. A click detaches the row, removes its two
 * fields from the owner's lists and decrements pastJobCount.
 */
package com.dalvavel;

import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * An anonymous `View.OnClickListener` for the close button of the extra past jobs entry fields
 * @see ActivityPersonalInfo
 */
class RemovePastJobClickListener implements View.OnClickListener {

    final AddPastJobClickListener owner;
    private final LinearLayout layout;
    private final AutoCompleteTextView textView;
    private final EditText editText;

    RemovePastJobClickListener(AddPastJobClickListener owner,
                               LinearLayout temporary,
                               AutoCompleteTextView jobTitleEntry,
                               EditText companyEntry) {
        this.owner = owner;
        // These are the views of the row this listener was created for, so only that row is
        // removed.
        this.layout = temporary;
        this.textView = jobTitleEntry;
        this.editText = companyEntry;
    }

    @Override
    public void onClick(View v) {
        Log.e("CLOSE CLICKED : ", "TRUE");
        ((LinearLayout) layout.getParent()).removeView(layout);
        owner.owner.extraJobTitleViews.remove(textView);
        owner.owner.extraCompanyViews.remove(editText);
        owner.owner.pastJobCount--;
        // Lowering the count from 5 to 4 passes this check and shows the add link again.
        if (owner.owner.pastJobCount <= 5) {
            owner.owner.addAnotherText.setVisibility(View.VISIBLE);
        }
    }
}
