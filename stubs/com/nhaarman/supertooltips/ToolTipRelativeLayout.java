// Stand-in for the outside tooltip host (com.nhaarman.supertooltips.ToolTipRelativeLayout): a
// RelativeLayout that shows a tooltip's content view at an anchor view, centred on it, above it
// when there is room and below it otherwise.
package com.nhaarman.supertooltips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ToolTipRelativeLayout extends android.widget.RelativeLayout {

    public ToolTipRelativeLayout(Context context) {
        super(context);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTipRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the tooltip at the anchor; the returned view removes it again. */
    public b showToolTipForView(ToolTip toolTip, View anchor) {
        b view = new b(getContext(), toolTip.getContentView());
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        int[] here = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(here);
        anchor.getLocationOnScreen(at);
        int anchorLeft = at[0] - here[0];
        int anchorTop = at[1] - here[1];
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = Math.max(0, Math.min(getWidth() - width, anchorLeft + (anchor.getWidth() - width) / 2));
        params.topMargin = anchorTop >= height ? anchorTop - height : anchorTop + anchor.getHeight();
        addView(view, params);
        return view;
    }
}
