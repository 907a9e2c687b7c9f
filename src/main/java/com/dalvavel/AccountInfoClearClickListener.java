package com.dalvavel;

import android.view.View;

/**
 * {@link View.OnClickListener} in ActivityAccountInfo that clears the ethnicity field and hides its edit row.
 */
class AccountInfoClearClickListener implements View.OnClickListener {

    final ActivityAccountInfo activity;
    AccountInfoClearClickListener(ActivityAccountInfo activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is cleared before the edit row is hidden, so the edit row starts empty next
        // time. The plain row is shown again.
        activity.ethnicityEdit.setText("");
        activity.ethnicityRow.setVisibility(View.VISIBLE);
        activity.ethnicityEditRow.setVisibility(View.GONE);
    }

}
