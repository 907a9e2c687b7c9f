package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` that shows the date picker with index 0; the picked
 * month is written to the month view
 * @see ActivityPersonalInfo2
 */
class SelectDayClickListener implements View.OnClickListener {

    final ActivityPersonalInfo2 owner;

    SelectDayClickListener(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is the value DateSetListener2 answers by writing the month text. It is set
        // before dialog 999 opens.
        owner.carrierIndex = 0;
        owner.loadCurrentDate();
        owner.showDialog(999);
    }
}
