/*
 * Rejects the whole insertion if any character of source between start and end is a surrogate half
 * or an OTHER_SYMBOL, so pasting "hi" followed by an emoji inserts nothing; returning null keeps
 * plain text unchanged.
 */
package module.profile;

import android.text.InputFilter;
import android.text.Spanned;

class InvisibleCharFilter implements InputFilter {
    final InputBubbleAdapter owner;

    InvisibleCharFilter(InputBubbleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));

            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
                return "";
        }

        return null;
    }
}
