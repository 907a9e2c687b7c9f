/*
 * Rejects a whole insertion into an ActivityPersonalInfo2 field if any of its characters is a
 * surrogate or an other-symbol character. Characters outside the Basic Multilingual Plane are
 * stored as surrogate pairs, so pasting "hi" together with one of them drops the entire paste.
 */
package com.dalvavel;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects the input if it contains surrogate or other-symbol characters.
 */
class CharacterTypeInputFilter implements InputFilter {

    final ActivityPersonalInfo2 owner;

    CharacterTypeInputFilter(ActivityPersonalInfo2 owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        int i = start;

        // A deletion has start == end, so the loop does not run and the change is accepted.
        while (i < end) {
            final int type = Character.getType(source.charAt(i));
            if ((type == Character.SURROGATE) || (type == Character.OTHER_SYMBOL))
                return "";
            i++;
        }

        // Returning null tells the framework to keep the source text unchanged.
        return null;
    }
}
