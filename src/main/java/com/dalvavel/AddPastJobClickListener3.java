/*
 * Adds one more past-job row to the personal-info form on each click. Each inflated row has a
 * job-title field and a company field. They are registered in the owner's jobTitleInputs and
 * inputFields lists, which the save handler later reads. The row's close text removes the row and
 * both list entries again.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class AddPastJobClickListener3 implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    AddPastJobClickListener3(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LinearLayout itemLayout = (LinearLayout) owner
                .getLayoutInflater().inflate(R.layout.personal_info_add_more,
                        null);
        // The row and its three child views all take the current owner.state as their id. With
        // state 5, each gets id 5, and the increment at the end gives the next row 6.
        itemLayout.setId(owner.state);

        AutoCompleteTextView titleText = (AutoCompleteTextView) itemLayout
                .findViewById(R.id.edt_past_job_title);
        titleText.setId(owner.state);

        owner.jobTitleInputs.add(titleText);

        EditText editTextCompany = (EditText) itemLayout
                .findViewById(R.id.edt_past_company);
        editTextCompany.setId(owner.state);

        owner.inputFields.add(editTextCompany);

        TextView tv = (TextView) itemLayout.findViewById(R.id.tv_close);
        tv.setId(owner.state);
        tv.setVisibility(View.VISIBLE);
        // The watcher and remove listener hold this row's own fields, so each row searches and
        // removes independently.
        titleText.addTextChangedListener(new JobTitleSearchWatcher2(this, titleText));

        tv.setOnClickListener(new RemoveJobRowClickListener(this, itemLayout, titleText, editTextCompany));

        // Insert the new row into the parent layout
        owner.parentLayout.addView(itemLayout);
        owner.state++;

    }
}
