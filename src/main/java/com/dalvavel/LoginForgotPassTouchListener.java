/*
 * Turns the password field's right-hand drawable into a link to the forgot-password screen.
 */
package com.dalvavel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class LoginForgotPassTouchListener implements View.OnTouchListener {
    final ActivityLogin activity;

    LoginForgotPassTouchListener(ActivityLogin a) { activity = a; }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int DRAWABLE_RIGHT = 2;
        // On touch release, index 2 of getCompoundDrawables is the right drawable; e.g. a right
        // edge of 1000 and a 60-wide drawable open the screen for a raw X of 940 or more and
        // consume the event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (activity.passwordInput.getRight() -
                    activity.passwordInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                activity.startActivity(new Intent(activity, ActivityForgotPass.class));
                return true;
            }
        }
        return false;
    }
}
