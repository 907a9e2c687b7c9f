package com.dalvavel;

import android.util.Log;
import android.view.View;

/**
 * An anonymous `View.OnClickListener` that shows the date picker with index 2; the picked
 * day is written to the day view
 * @see ActivityPersonalInfo2
 */
class SelectYearClickListener implements View.OnClickListener {

    final ActivityPersonalInfo2 owner;

    SelectYearClickListener(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Log.e("DD", "day");
        // Index 2 is the value DateSetListener2 answers by writing the day text. It is set before
        // dialog 1001 opens.
        owner.carrierIndex = 2;
        owner.loadCurrentDate();
        owner.showDialog(1001);
    }
}
