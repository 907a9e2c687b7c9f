// Stand-in for an outside launcher-badge helper (com.a.a.a_2, short names): the count on the app's
// icon is drawn by the home-screen app, which is not part of this build, so this is a plain
// stand-in that sets and clears nothing.
package com.a.a;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    /** Would show count on the app's icon. */
    public static void a(Context context, int count) {
    }

    /** Would clear the count on the app's icon. */
    public static void a(Context context) {
    }
}
