/*
 * Implements l with empty bodies for a and b, and keeps a reference to the secondary click
 * listener.
 */
package com.dalvavel;

import com.d.a.l;

class ImageTagLoadCallbackSecondary implements l {
    final ImageTagLoadClickListenerSecondary parent;

    ImageTagLoadCallbackSecondary(ImageTagLoadClickListenerSecondary parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
