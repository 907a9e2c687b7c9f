/*
 * Collects the personal-info form when save is clicked and hands it to the activity's
 * SaveInfoTask. Before the task starts, three strings are written onto the owner: pendingText from
 * the ids in LinkUtils.recentProfiles, draftText1 from the fixed and added company fields, and
 * draftText2 from the fixed and added job-title fields.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

/**
 * Gathers the form into comma-joined strings, then starts SaveInfoTask.
 */
class SaveProfileClickListener2 implements View.OnClickListener {
    final ActivityInternationalPersonalInfo owner;

    SaveProfileClickListener2(ActivityInternationalPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        InputMethodManager imm = (InputMethodManager) owner
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using saveText's window token before the fields are read.
        imm.hideSoftInputFromWindow(owner.saveText.getWindowToken(), 0);

        // Convert array to csv string
        if (LinkUtils.recentProfiles.size() > 0) {
            StringBuilder sb = new StringBuilder();

            for (ApiResponse user : LinkUtils.recentProfiles) {
                sb.append(user.id);
                sb.append(",");
            }

            // Drops the trailing comma, so ids 4 and 9 give "4,9". When recentProfiles is empty,
            // pendingText keeps whatever value it had before.
            sb.deleteCharAt(sb.length() - 1);

            owner.pendingText = sb.toString();
        }

        // Both arrays are rebuilt on each click and sized to the rows present now, so rows removed
        // through their close view are absent.
        owner.options = new String[owner.jobTitleInputs.size()];
        owner.labels = new String[owner.inputFields.size()];

        // Loop through each field and get the text
        for (int i = 0; i < owner.jobTitleInputs.size(); i++) {
            // Append text to the array
            owner.options[i] = owner.jobTitleInputs.get(i).getText()
                    .toString();
        }

        // Loop through each field and get the text
        for (int i = 0; i < owner.inputFields.size(); i++) {
            // Append text to the array
            owner.labels[i] = owner.inputFields.get(i).getText().toString();

        }

        // Convert array to csv string
        StringBuilder sb = new StringBuilder();

        // The fixed company field goes first, followed by each non-empty added company. Blank
        // entries are skipped, so no empty items appear between commas.
        if (owner.pastCompanyInput.getText().toString().trim() != null
                && owner.pastCompanyInput.getText().toString().trim()
                .length() > 0) {
            sb.append(owner.pastCompanyInput.getText().toString());

            sb.append(",");

        }

        for (String item : owner.labels) {
            if (item != null && item.length() > 0) {
                sb.append(item);

                sb.append(",");
            }

        }

        // Removes the trailing comma: "Acme" plus added companies "Beta" and "" builds
        // "Acme,Beta," and ends as "Acme,Beta". An empty builder stays empty.
        if (sb.length() >= 2) {
            sb.deleteCharAt(sb.length() - 1);
        }

        owner.draftText1 = sb.toString();

        // Convert array to csv string
        StringBuilder sb2 = new StringBuilder();

        // Job titles are joined the same way: the fixed title field first, then each non-empty
        // added title.
        if (owner.pastJobTitleInput.getText().toString().trim() != null
                && owner.pastJobTitleInput.getText().toString().trim()
                .length() > 0) {
            sb2.append(owner.pastJobTitleInput.getText().toString());

            sb2.append(",");

        }

        for (String item : owner.options) {
            if (item != null && item.length() > 0) {
                sb2.append(item);

                sb2.append(",");
            }

        }

        // Removes the trailing comma; with no titles at all, draftText2 becomes the empty string.
        if (sb2.length() >= 2) {
            sb2.deleteCharAt(sb2.length() - 1);
        }

        owner.draftText2 = sb2.toString();

        // Save the text
        owner.new SaveInfoTask(owner).executeTask(new String[]{});

    }
}
