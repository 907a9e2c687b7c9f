/*
 * Decides only from the insertion offset and the first inserted character; the existing text is
 * never read.
 */
package com.dalvavel;

import android.text.InputFilter;
import android.text.Spanned;

class PhoneNumberInputFilter2 implements  InputFilter {

    final ActivityAccountInfo activity;

    PhoneNumberInputFilter2(ActivityAccountInfo parent) {
        activity = parent;
    }

    // Accepts digits only and inserts dashes in the ###-###-#### layout
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {

        // An empty source, as in a deletion, returns null and the edit goes through unchanged.
        if (source.length() > 0) {
            if (!Character.isDigit(source.charAt(0)))
                return "";

            // Typing after "555" gives dstart 3, so "1" becomes "-1"; after "555-123" dstart is 7,
            // and the next digit also gets a dash.
            if (dstart == 3)
                return "-" + source;

            if (dstart == 7)
                return "-" + source;
        }

        return null;
    }
}
