// Stand-in for the outside tooltip view (com.nhaarman.supertooltips.b, short name): holds the
// tooltip's content view in its ToolTipRelativeLayout; remove(), dismiss() and a() each take it
// off the screen.
package com.nhaarman.supertooltips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class b extends FrameLayout {

    b(Context context, View content) {
        super(context);
        addView(content);
    }

    public void remove() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void dismiss() {
        remove();
    }

    public void a() {
        remove();
    }
}
