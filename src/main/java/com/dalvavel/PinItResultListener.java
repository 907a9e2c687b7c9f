package com.dalvavel;

import com.pinterest.pinit.c;

/**
 * Listens to the Pin It button of PINITActivity. The button reports no result through any member
 * that this app calls, so nothing is handled here.
 */
class PinItResultListener implements c {

    final PINITActivity activity;

    PinItResultListener(PINITActivity activity) {
        this.activity = activity;
    }
}
