package com.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton that darkens its image while it is pressed, so a tap on a photo shows.
 */
public class TouchHighlightImageButton extends ImageButton {

    /** Translucent black laid over the image while pressed. */
    private static final int HIGHLIGHT_COLOR = Color.argb(80, 0, 0, 0);

    public TouchHighlightImageButton(Context context) {
        super(context);
    }

    public TouchHighlightImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHighlightImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws on press and release even when neither the image nor the background has states.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            canvas.drawColor(HIGHLIGHT_COLOR);
        }
    }
}
