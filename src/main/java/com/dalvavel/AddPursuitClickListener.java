/*
 * Adds one extra pursuit row to the form on each click. The inflated row's pursuit field, level
 * label and compete field are appended to the activity's three parallel lists.
 * SubmitPursuitsClickListener later reads those lists in order, and RemovePursuitClickListener
 * trims them. Each row gets its own search watchers, level picker and close button.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AddPursuitClickListener implements View.OnClickListener {
    final ActivityAthletePursuits activity;

    AddPursuitClickListener(final ActivityAthletePursuits activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final LinearLayout singleCategory = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.athelete_pursuits, null);
        // The row and every child view set below take the current rowCount as id. The increment at
        // the end gives the next row a different number, e.g. rows 0, 1, 2.
        singleCategory.setId(activity.rowCount);
        activity.parentLayout.addView(singleCategory);

        final LinearLayout llLevel = (LinearLayout) singleCategory.findViewById(R.id.ll_level);
        llLevel.setId(activity.rowCount);

        final AutoCompleteTextView edtPursuits = (AutoCompleteTextView) singleCategory.findViewById(R.id.edt_pursuits);
        edtPursuits.setId(activity.rowCount);
        activity.pursuitEdits.add(edtPursuits);

        final TextView txtCompLevel = (TextView) singleCategory.findViewById(R.id.txt_comp_level);
        txtCompLevel.setId(activity.rowCount);
        activity.compLevelTexts.add(txtCompLevel);

        final AutoCompleteTextView edtCompete = (AutoCompleteTextView) singleCategory.findViewById(R.id.edt_compete);
        edtCompete.setId(activity.rowCount);
        activity.competeEdits.add(edtCompete);

        final TextView tvClose = (TextView) singleCategory.findViewById(R.id.tv_close_athlete);
        tvClose.setId(activity.rowCount);
        tvClose.setVisibility(View.VISIBLE);

        // The compete field gets the pursuit search watcher and the pursuit field gets the
        // competition suggestion watcher. Both reach the activity through this listener.
        edtCompete.addTextChangedListener(new PursuitRowSearchWatcher(this, edtCompete));
        edtPursuits.addTextChangedListener(new CompetitionSearchWatcher(this, edtPursuits));

        // The close listener keeps the exact views added to the lists above, so it can remove
        // those same entries.
        tvClose.setOnClickListener(new RemovePursuitClickListener(this, singleCategory, edtPursuits, txtCompLevel, edtCompete));
        llLevel.setOnClickListener(new LevelPickerClickListener(this, txtCompLevel));
        activity.rowCount++;
    }
}
