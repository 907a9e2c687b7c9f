/*
 * When run, passes the login activity to a_2.a and does nothing else.
 */
package com.dalvavel;

class LoginDeferredRunnable implements Runnable {
    final ActivityLogin activity;

    LoginDeferredRunnable(ActivityLogin a) { activity = a; }

    @Override
    public void run() {
        com.a.a.a_2.a(activity);
    }
}
