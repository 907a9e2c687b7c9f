/*
 * Implements l with empty a and b; it only keeps the listener that created it.
 */
package com.dalvavel;

import com.d.a.l;

class ImageTagLoadCallback implements l {
    final ImageTagLoadClickListener parent;

    ImageTagLoadCallback(ImageTagLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
