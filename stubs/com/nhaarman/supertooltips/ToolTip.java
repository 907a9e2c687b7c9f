// Stand-in for the outside tooltip description (com.nhaarman.supertooltips.ToolTip): the view that
// a tooltip shows.
package com.nhaarman.supertooltips;

import android.view.View;

public class ToolTip {

    private View contentView;

    public ToolTip withContentView(View view) {
        contentView = view;
        return this;
    }

    public View getContentView() {
        return contentView;
    }
}
