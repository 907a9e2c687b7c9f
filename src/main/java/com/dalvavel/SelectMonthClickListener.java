package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` that shows the date picker with index 1; the picked
 * year is written to the year view
 * @see ActivityPersonalInfo2
 */
class SelectMonthClickListener implements View.OnClickListener {

    final ActivityPersonalInfo2 owner;

    SelectMonthClickListener(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Index 1 is the value DateSetListener2 answers by writing the year text. It is set before
        // dialog 1000 opens.
        owner.carrierIndex = 1;
        owner.loadCurrentDate();
        owner.showDialog(1000);
    }
}
