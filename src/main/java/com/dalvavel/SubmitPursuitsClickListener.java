/*
 * Collects the pursuits form and saves it. The texts of the added rows are copied into three
 * arrays. Each array is joined with its matching primary field into a semicolon-separated string
 * on the activity: pursuitCode, competeCode and competeText. The view then scrolls to the top, the
 * keyboard is hidden, and athleteAccount decides between DeleteTask, SaveTask or a toast naming
 * the missing primary field.
 */
package com.dalvavel;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class SubmitPursuitsClickListener implements View.OnClickListener {
    final ActivityAthletePursuits activity;

    SubmitPursuitsClickListener(final ActivityAthletePursuits activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Each array is sized from the list it is filled from: levelOptions from the pursuit rows,
        // competeOptions from the level labels and pursuitOptions from the compete rows.
        activity.levelOptions = new String[activity.pursuitEdits.size()];
        activity.competeOptions = new String[activity.compLevelTexts.size()];
        activity.pursuitOptions = new String[activity.competeEdits.size()];

        for (int j = 0; j < activity.pursuitEdits.size(); j++) {
            activity.levelOptions[j] = activity.pursuitEdits.get(j).getText().toString();
        }
        for (int i = 0; i < activity.compLevelTexts.size(); i++) {
            activity.competeOptions[i] = activity.compLevelTexts.get(i).getText().toString();
        }
        for (int k = 0; k < activity.competeEdits.size(); k++) {
            activity.pursuitOptions[k] = activity.competeEdits.get(k).getText().toString();
        }

        final StringBuilder pursuitText0 = new StringBuilder();
        // The primary pursuit goes first, untrimmed, and only when it has non-blank text; a field
        // holding only spaces adds nothing.
        if (activity.pursuitsEdit.getText().toString().trim() != null && activity.pursuitsEdit.getText().toString().trim().length() > 0) {
            pursuitText0.append(activity.pursuitsEdit.getText().toString());
            pursuitText0.append(";");
        }
        // Empty row values are skipped, so a blank row leaves no empty slot between separators.
        for (final String option : activity.levelOptions) {
            if (option != null && option.length() > 0) {
                pursuitText0.append(option);
                pursuitText0.append(";");
            }
        }
        // Drop the trailing separator
        if (pursuitText0.length() >= 2) {
            // Any non-empty result ends in ";" and has at least two characters, e.g. "Run;Swim;"
            // becomes "Run;Swim". With nothing entered the builder stays empty and the result is
            // "".
            pursuitText0.deleteCharAt(pursuitText0.length() - 1);
        }
        // pursuitCode holds the primary pursuit followed by the added rows' pursuit fields, in row
        // order.
        activity.pursuitCode = pursuitText0.toString();

        final StringBuilder competeCodeText = new StringBuilder();
        if (activity.competeEdit.getText().toString().trim() != null && activity.competeEdit.getText().toString().trim().length() > 0) {
            competeCodeText.append(activity.competeEdit.getText().toString());
            competeCodeText.append(";");
        }
        for (final String option2 : activity.pursuitOptions) {
            if (option2 != null && option2.length() > 0) {
                competeCodeText.append(option2);
                competeCodeText.append(";");
            }
        }
        // Drop the trailing separator
        if (competeCodeText.length() >= 2) {
            competeCodeText.deleteCharAt(competeCodeText.length() - 1);
        }
        // competeCode is built the same way, from competeEdit and the added compete rows.
        activity.competeCode = competeCodeText.toString();

        final StringBuilder compLevelCodeText = new StringBuilder();
        if (activity.compLevelText.getText().toString().trim() != null && activity.compLevelText.getText().toString().trim().length() > 0) {
            compLevelCodeText.append(activity.compLevelText.getText().toString());
            compLevelCodeText.append(";");
        }
        for (final String option3 : activity.competeOptions) {
            if (option3 != null && option3.length() > 0) {
                compLevelCodeText.append(option3);
                compLevelCodeText.append(";");
            }
        }
        // Drop the trailing separator
        if (compLevelCodeText.length() >= 2) {
            compLevelCodeText.deleteCharAt(compLevelCodeText.length() - 1);
        }
        // competeText ends up with the level labels, replacing any position number that
        // LevelPickerItemClickListener stored there.
        activity.competeText = compLevelCodeText.toString();

        // Posting queues the scroll on the scroll view instead of running it inside this click.
        activity.scrollView.post(new ScrollToTopRunnable4(this));
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.competeEdit.getWindowToken(), 0);

        // A null, empty or "0" athleteAccount (not recreational) saves through DeleteTask
        // (PURSUIT) without the required-field checks. Otherwise all three primary fields must be
        // non-blank before SaveTask (PURSUIT_REC) runs.
        if (activity.athleteAccount != null && activity.athleteAccount.length() > 0) {
            if (activity.athleteAccount.equalsIgnoreCase("0") == true) {
                activity.new DeleteTask(activity).execute();
            } else if (activity.pursuitsEdit.getText().toString().trim().equalsIgnoreCase("") == true) {
                // Each check trims first, so spaces alone count as missing. Only the first blank
                // field is reported, in this order: pursuit, then level, then where the athlete
                // trains or competes.
                Toast.makeText(activity.getApplicationContext(), "You must enter a primary athletic pursuit to continue.", Toast.LENGTH_LONG).show();
            } else if (activity.compLevelText.getText().toString().trim().equalsIgnoreCase("") == true) {
                Toast.makeText(activity.getApplicationContext(), "You must enter a competition level to continue.", Toast.LENGTH_LONG).show();
            } else if (activity.competeEdit.getText().toString().trim().equalsIgnoreCase("") == true) {
                Toast.makeText(activity.getApplicationContext(), "Please enter where you train/compete.", Toast.LENGTH_LONG).show();
            } else {
                activity.new SaveTask(activity).execute();
            }
        } else {
            activity.new DeleteTask(activity).execute();
        }
    }
}
