// Stand-in for the Google Analytics tracker (com.google.analytics.tracking.android.Tracker): a
// plain stand-in; set records and sends nothing.
package com.google.analytics.tracking.android;

public class Tracker {

    Tracker() {
    }

    public void set(String key, String value) {
    }
}
