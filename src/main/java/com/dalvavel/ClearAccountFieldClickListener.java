package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` that clears the gender edit field, shows the gender row
 * and hides the gender edit row.
 * @see ActivityAccountInfo
 */
class ClearAccountFieldClickListener implements View.OnClickListener {

    final ActivityAccountInfo owner;

    ClearAccountFieldClickListener(ActivityAccountInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Reverses AccountInfoToggleClickListener and discards typed text, so nothing edited
        // carries over to the next toggle.
        owner.genderEdit.setText("");
        owner.genderRow.setVisibility(View.VISIBLE);
        owner.genderEditRow.setVisibility(View.GONE);
    }
}
