/*
 * Interpolates between two Rects edge by edge so an ObjectAnimator can animate bounds.
 */
package com.module.widget;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator {
    public int interpolateInt(final int startValue, final int endValue, float fraction) {
        int diff = endValue - startValue;
        // Linear blend, truncated toward zero by the cast; e.g. 0 to 100 at fraction 0.25 gives
        // 25.
        return (int) (startValue + (fraction * diff));
    }

    public Rect interpolateRect(float fraction, final Rect startValue, final Rect endValue) {
        Rect result = new Rect(
                interpolateInt(startValue.left, endValue.left, fraction),
                interpolateInt(startValue.top, endValue.top, fraction),
                interpolateInt(startValue.right, endValue.right, fraction),
                interpolateInt(startValue.bottom, endValue.bottom, fraction)
        );
        return result;
    }

    @Override
    public Object evaluate(final float t, final Object startValue, final Object endValue) {
        // Both values must be Rects; any other type throws ClassCastException.
        return interpolateRect(t, (Rect) startValue, (Rect) endValue);
    }
}
