/*
 * Listener whose four overridden callbacks all have empty bodies, so any call made on it has no
 * effect; it only stores the group-wall activity.
 */
package com.dalvavel;

import android.os.Bundle;

class EmptyFacebookListener implements com.facebook.a.b.a_2 {
    final ActivityGroupWall activity;

    EmptyFacebookListener(ActivityGroupWall activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(Bundle values) {
    }

    @Override
    public void a(com.facebook.a.d error) {
    }

    @Override
    public void a(com.facebook.a.a_2 error) {
    }
}
