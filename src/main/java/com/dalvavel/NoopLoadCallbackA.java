/*
 * Implements l with empty bodies for a and b; it only stores the details task.
 */
package com.dalvavel;

import com.d.a.l;

class NoopLoadCallbackA implements l {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    NoopLoadCallbackA(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
