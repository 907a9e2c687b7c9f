/*
 * Adds one more past-job row to ActivityPersonalInfo each time the "Add Past Job" control is
 * tapped. The row is inflated from personal_info_add_more and its title and company fields are
 * recorded in the owner's lists. The title field gets a JobTitleTextWatcher for suggestions, and
 * the close button gets a RemovePastJobClickListener that undoes these steps.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An anonymous `View.OnClickListener` for the "Add Past Job" button. This allows the user to
 * add additional job titles and companies
 * @see ActivityPersonalInfo
 */
class AddPastJobClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;

    AddPastJobClickListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pastJobCount++;
        // The count is raised before this check, so the tap that brings it from 4 to 5 hides the
        // add link.
        if (owner.pastJobCount >= 5) {
            owner.addAnotherText.setVisibility(View.GONE);
        }
        LinearLayout temporary = (LinearLayout)owner.getLayoutInflater().inflate(
                R.layout.personal_info_add_more, null);
        // The row, both fields and the close button all take the same id, extraViewCount.
        temporary.setId(owner.extraViewCount);
        AutoCompleteTextView jobTitleEntry = (AutoCompleteTextView)
                temporary.findViewById(R.id.edt_past_job_title_personal);
        jobTitleEntry.setId(owner.extraViewCount);
        owner.extraJobTitleViews.add(jobTitleEntry);
        EditText companyEntry = (EditText)temporary.findViewById(R.id.edt_past_company_personal);
        companyEntry.setId(owner.extraViewCount);
        owner.extraCompanyViews.add(companyEntry);
        TextView closeButton = (TextView)temporary.findViewById(R.id.tv_close);
        closeButton.setId(owner.extraViewCount);
        closeButton.setVisibility(View.VISIBLE);
        jobTitleEntry.addTextChangedListener(new JobTitleTextWatcher(this, jobTitleEntry));
        // The remover holds this row's own views, so closing it drops exactly these entries.
        closeButton.setOnClickListener(new RemovePastJobClickListener(this,
                temporary, jobTitleEntry, companyEntry));
        owner.parentLayout.addView(temporary);
        // extraViewCount only grows, so each new row gets an id that no earlier row used.
        owner.extraViewCount++;
    }
}
