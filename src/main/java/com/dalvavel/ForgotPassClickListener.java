/*
 * Starts ActivityForgotPass on top of ActivitySignUp with no extras. The sign-up screen is not
 * finished, so Back returns to it.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

/**
 * {@link View.OnClickListener} that opens ActivityForgotPass from ActivitySignUp.
 */
class ForgotPassClickListener implements View.OnClickListener {

    final ActivitySignUp activity;

    ForgotPassClickListener( ActivitySignUp activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent next = new Intent(activity, ActivityForgotPass.class);
        activity.startActivity(next);

    }
}
