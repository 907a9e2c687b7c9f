/*
 * Reads the checked rows of the activity's interestsList when the interests dialog is saved. It
 * builds a comma-joined id string in draftCity and a display string of names joined with " , "
 * that fills interestsView. pendingSportIds is cleared first and refilled on each save, and the
 * dialog is dismissed whether or not the list has rows.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class InterestsSaveClickListener implements View.OnClickListener {
    
    final InterestsDialogClickListener parent;
    
    private final Dialog dialog;
    
    InterestsSaveClickListener(InterestsDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        String interests = null;
        parent.activity.pendingSportIds.clear();
        // When interestsList is null or empty, draftCity and interestsView keep their old values;
        // only pendingSportIds has been cleared.
        if (parent.activity.interestsList != null
                && parent.activity.interestsList.size() > 0) {
            // Reset before the loop so the first checked row starts a fresh id string instead of
            // appending to the previous save.
            parent.activity.draftCity = null;
            for (int i = 0; i < parent.activity.interestsList.size(); i++) {
                if (parent.activity.interestsList.get(i).selected == 1) {

                    // A non-empty draftCity means an earlier row was already taken, so ids are
                    // joined with "," and names with " , ". For example, ids 3 and 7 named Run and
                    // Swim give "3,7" and "Run , Swim".
                    if (parent.activity.draftCity != null
                            && parent.activity.draftCity.length() > 0) {
                        parent.activity.draftCity = parent.activity.draftCity + ","
                                + parent.activity.interestsList.get(i).categoryId;
                        interests = interests
                                + " , "
                                + parent.activity.interestsList.get(i).categoryName;
                        // The accumulated display string is what gets added, so for Run then Swim
                        // the list holds "Run" and then "Run , Swim".
                        parent.activity.pendingSportIds.add(interests);

                    } else {
                        parent.activity.draftCity = parent.activity.interestsList.get(i).categoryId;
                        interests = parent.activity.interestsList.get(i).categoryName;
                        parent.activity.pendingSportIds.add(interests);

                    }
                }

            }
            // If nothing is checked, the field is cleared to match draftCity, which is now null.
            if (interests != null && interests.length() > 0) {
                parent.activity.interestsView.setText(module.common.config.LinkUtils
                        .fromHtmlSafe(module.common.config.LinkUtils
                                .decodeSpecialChars(interests)));
            } else {
                parent.activity.interestsView.setText("");
            }
        }
        dialog.dismiss();
    }
}
