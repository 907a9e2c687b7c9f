package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` which is used for selecting the second date via a dialog
 * @see ActivityPersonalInfo
 */
class ShowSecondDialogClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;

    ShowSecondDialogClickListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    /**
     * Same as the first date listener, but with selectedIndex 1 and dialog id 1000.
     */
    @Override
    public void onClick(View v) {
        owner.setCurrentDate();
        owner.selectedIndex = 1;
        owner.showDialog(1000);
    }
}
