/*
 * Collects the checked rows of sportsList when the sports dialog is saved. Names are joined with
 * "," into draftSports and with " , " into the text shown in sportsView, and each checked name is
 * added to checkedSportNames. The dialog is dismissed at the end in every case.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class SportsSaveClickListener implements View.OnClickListener {
    
    final SportsDialogClickListener parent;
    
    private final Dialog dialog;
    
    SportsSaveClickListener(SportsDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        String sports = null;
        // The list is cleared before the null check. An absent or empty sportsList therefore
        // leaves checkedSportNames empty, while draftSports and sportsView keep their old values.
        parent.activity.checkedSportNames.clear();
        if (parent.activity.sportsList != null
                && parent.activity.sportsList.size() > 0) {
            // Reset so the first checked row starts a new string rather than extending the
            // previous save's.
            parent.activity.draftSports = null;
            for (int i = 0; i < parent.activity.sportsList.size(); i++) {
                if (parent.activity.sportsList.get(i).checked == 1) {

                    // After the first checked row the strings are extended: Run then Swim give
                    // draftSports "Run,Swim" and a display of "Run , Swim".
                    if (parent.activity.draftSports != null
                            && parent.activity.draftSports.length() > 0) {
                        parent.activity.draftSports = parent.activity.draftSports + ","
                                + parent.activity.sportsList.get(i).name;
                        sports = sports
                                + " , "
                                + parent.activity.sportsList.get(i).name;
                        // Each entry added is the single sport name, so for A and B the list
                        // holds "A" and "B".
                        parent.activity.checkedSportNames.add(parent.activity.sportsList.get(i).name);

                    } else {
                        parent.activity.draftSports = parent.activity.sportsList.get(i).name;
                        sports = parent.activity.sportsList.get(i).name;
                        parent.activity.checkedSportNames.add(sports);
                    }
                }

            }
            // If nothing is checked, the field is cleared to match draftSports, which is now
            // null.
            if (sports != null && sports.length() > 0) {
                parent.activity.sportsView.setText(module.common.config.LinkUtils
                        .fromHtmlSafe(module.common.config.LinkUtils
                                .decodeSpecialChars(sports)));
            } else {
                parent.activity.sportsView.setText("");
            }
        }
        // The sportsView text, not draftSports, is what SaveProfileClickListener sends as the
        // sports value.
        dialog.dismiss();
    }
}
