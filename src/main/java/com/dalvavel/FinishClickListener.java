package com.dalvavel;

import android.view.View;

/**
 * An anonymous `View.OnClickListener` used to finish the current activity upon clicking on
 * the view
 * @see ActivityPersonalInfo2
 */
class FinishClickListener implements View.OnClickListener {

    final ActivityPersonalInfo2 owner;

    FinishClickListener(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    /**
     * Closes without setting a result, so the caller sees the default RESULT_CANCELED.
     */
    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
