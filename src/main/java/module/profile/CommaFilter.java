/*
 * Drops an insertion whose whole source text is contained in the owner's separator: typing ","
 * returns "" so nothing is inserted, while pasting "a,b" returns null and is kept.
 */
package module.profile;

import android.text.InputFilter;
import android.text.Spanned;

class CommaFilter implements InputFilter {
    final InputBubbleAdapter owner;

    CommaFilter(InputBubbleAdapter owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && owner.separator.contains("" + source))
            return "";

        return null;
    }
}
