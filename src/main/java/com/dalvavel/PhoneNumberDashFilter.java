/*
 * Input filter for the phone field. It keeps digits only and inserts a dash before a digit typed
 * at position 3 or 7, producing the 123-456-7890 layout.
 */
package com.dalvavel;

import android.text.InputFilter;
import android.text.Spanned;

class PhoneNumberDashFilter implements InputFilter {
    
    final ActivityForgotEmail activity;

    PhoneNumberDashFilter(ActivityForgotEmail activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        if (source.length() > 0){
            // Only the first inserted character is checked, so a non-digit start rejects the whole
            // insertion.
            if (!Character.isDigit(source.charAt(0))){
                return "";
            } else{
                // Typing 4 after 123 arrives at dstart 3 and becomes -4, giving 123-4. Position 7
                // is the one after 123-456.
                if (dstart == 3) {
                    return "-" + source;
                }
                if (dstart == 7) {
                    return "-" + source;
                }
            }
        }
        // Deletions arrive with an empty source and also end here unchanged.
        return null;
    }
}
