/*
 * Input filter that rejects an entire insertion when any of its characters is a surrogate or
 * belongs to the OTHER_SYMBOL category.
 */
package com.dalvavel;

import android.text.InputFilter;
import android.text.Spanned;

class NoControlCharFilter implements InputFilter {
    
    final ActivityForgotEmail activity;

    NoControlCharFilter(ActivityForgotEmail activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));

            if (type == Character.SURROGATE
                    || type == Character.OTHER_SYMBOL) {
                // Returning "" drops the whole inserted range, not just the offending character.
                return "";
            }
        }
        // Returning null tells the framework to keep the source unchanged.
        return null;

    }
}
