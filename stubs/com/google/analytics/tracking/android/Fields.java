// Stand-in for the Google Analytics field names (com.google.analytics.tracking.android.Fields):
// SCREEN_NAME is the key that the other callers write as "&cd".
package com.google.analytics.tracking.android;

public final class Fields {

    public static final String SCREEN_NAME = "&cd";

    private Fields() {
    }
}
