package com.dalvavel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * An anonymous `View.OnClickListener` that finishes the current activity, first setting the
 * result to RESULT_OK when finishOnBack is set.
 * @see ActivityPersonalInfo
 */
class FinishWithResultClickListener implements View.OnClickListener {

    final ActivityPersonalInfo owner;

    FinishWithResultClickListener(ActivityPersonalInfo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only when finishOnBack is set does the caller get RESULT_OK, with an empty intent.
        // Otherwise the default RESULT_CANCELED stands.
        if (owner.finishOnBack) {
            Intent returnIntent = new Intent();
            owner.setResult(Activity.RESULT_OK, returnIntent);
            owner.finish();

        } else {
            owner.finish();
        }
    }
}
