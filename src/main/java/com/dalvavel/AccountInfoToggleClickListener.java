package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` that hides the gender row and shows the gender edit row.
 * @see ActivityAccountInfo
 */
class AccountInfoToggleClickListener implements View.OnClickListener {

    final ActivityAccountInfo owner;

    AccountInfoToggleClickListener(ActivityAccountInfo owner) {
        this.owner = owner;
    }

    /**
     * Switches into edit mode. ClearAccountFieldClickListener does the reverse toggle and also
     * empties genderEdit.
     */
    @Override
    public void onClick(View v) {
        owner.genderRow.setVisibility(View.GONE);
        owner.genderEditRow.setVisibility(View.VISIBLE);
    }
}
