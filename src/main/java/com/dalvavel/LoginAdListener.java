/*
 * Both callbacks of this listener are empty, so it reacts to nothing.
 */
package com.dalvavel;

class LoginAdListener implements com.d.a.l {
    final ActivityLogin activity;

    LoginAdListener(ActivityLogin a) { activity = a; }

    @Override
    public void a() {
    }

    @Override
    public void b() {

    }
}
