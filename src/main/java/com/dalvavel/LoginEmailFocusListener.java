/*
 * When the watched view loses focus, the logo shows and the container centres; when it gains
 * focus, the logo hides and content moves to the top, but only while emailInput itself lacks
 * focus.
 */
package com.dalvavel;

import android.view.Gravity;
import android.view.View;

class LoginEmailFocusListener implements View.OnFocusChangeListener {
    final ActivityLogin activity;

    LoginEmailFocusListener(ActivityLogin a) { activity = a; }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.logoImage.setVisibility(View.VISIBLE);
            activity.gravityContainer.setGravity(Gravity.CENTER);
        } else {
            if (!activity.emailInput.hasFocus()) {
                activity.logoImage.setVisibility(View.GONE);
                activity.gravityContainer.setGravity(Gravity.TOP);
            }
        }
    }
}
