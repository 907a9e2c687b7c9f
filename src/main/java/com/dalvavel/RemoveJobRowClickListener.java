/*
 * Removes one dynamically added past-job row when its close view is tapped. The row is taken out
 * of its current parent. Its title and company fields are dropped from the owner's jobTitleInputs
 * and inputFields, so the save handler no longer collects them.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

class RemoveJobRowClickListener implements View.OnClickListener {
    final AddPastJobClickListener3 owner;
    private final LinearLayout row;
    private final AutoCompleteTextView jobTitleField;
    private final EditText companyField;

    RemoveJobRowClickListener(AddPastJobClickListener3 owner, LinearLayout row,
                              AutoCompleteTextView jobTitleField, EditText companyField) {
        this.owner = owner;
        this.row = row;
        this.jobTitleField = jobTitleField;
        this.companyField = companyField;
    }

    @Override
    public void onClick(View v) {
        // Uses the row's actual parent at click time rather than a stored layout reference.
        LinearLayout parentItemLayout = (LinearLayout) row
                .getParent();
        parentItemLayout.removeView(row);
        // Removal relies on the list holding this exact field instance, as added by
        // AddPastJobClickListener3.
        owner.owner.jobTitleInputs.remove(jobTitleField);
        owner.owner.inputFields.remove(companyField);

    }
}
