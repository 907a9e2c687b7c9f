/*
 * Removes one added pursuit row. The row is detached from its parent layout and its three views
 * are dropped from the activity's lists, so SubmitPursuitsClickListener no longer reads them.
 */
package com.dalvavel;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RemovePursuitClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final AutoCompleteTextView pursuitView;
    private final TextView levelView;
    private final AutoCompleteTextView competeView;
    final AddPursuitClickListener outer;

    RemovePursuitClickListener(final AddPursuitClickListener Listener, final LinearLayout layoutView, final AutoCompleteTextView competitionView, final TextView competitionLevelView, final AutoCompleteTextView competeNewView) {
        outer = Listener;
        layout = layoutView;
        pursuitView = competitionView;
        levelView = competitionLevelView;
        competeView = competeNewView;
    }

    @Override
    public void onClick(final View v) {
        ((LinearLayout) layout.getParent()).removeView(layout);

        // List remove matches by equals, which View leaves as identity. It therefore finds the
        // exact instances stored when the row was added, keeping the three lists in step.
        outer.activity.pursuitEdits.remove(pursuitView);
        outer.activity.compLevelTexts.remove(levelView);
        outer.activity.competeEdits.remove(competeView);
    }
}
