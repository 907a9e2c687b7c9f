package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` which is used for selecting the first date via a dialog
 * @see ActivityPersonalInfo
 */
class ShowFirstDialogClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;

    ShowFirstDialogClickListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    /**
     * selectedIndex 0 marks the first date. It and the current date are set before dialog 999
     * opens.
     */
    @Override
    public void onClick(View v) {
        owner.setCurrentDate();
        owner.selectedIndex = 0;
        owner.showDialog(999);
    }
}
