package eu.janmuller.android.simplecropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The crop screen's image, fitted into the view and centred, with the crop rectangles
 * (highlightViews) drawn over it. A touch takes hold of the rectangle under it, focuses it and
 * moves or resizes it. The screen's activity must be the CropImage that it belongs to.
 */
class CropImageView extends ImageView {

    final ArrayList<CropHighlightView> highlightViews = new ArrayList<CropHighlightView>();

    private final CropImage cropImage;
    /** Fits the bitmap into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** Shifts and zoom on top of the fit. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private Bitmap bitmap;

    private CropHighlightView motionHighlightView;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImage = (CropImage) context;
        setScaleType(ScaleType.MATRIX);
    }

    void setBitmap(Bitmap bitmap, boolean resetSupp) {
        setRotatedBitmap(new RotatedBitmapHolder(bitmap), resetSupp);
    }

    /**
     * Shows another bitmap. Crop rectangles drawn for the old one are dropped; resetSupp also
     * drops any shift or zoom.
     */
    void setRotatedBitmap(RotatedBitmapHolder holder, boolean resetSupp) {
        bitmap = holder.getBitmap();
        setImageBitmap(bitmap);
        highlightViews.clear();
        cropImage.highlightView = null;
        if (resetSupp) {
            suppMatrix.reset();
        }
        updateBaseMatrix();
        applyMatrix();
    }

    /** Zoom on top of the fit; 1 when the image just fits. */
    float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Centres the image along the asked axes where it is smaller than the view, or pulls it back
     * to the view's edges where it is larger.
     */
    void center(boolean horizontal, boolean vertical) {
        if (bitmap == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        displayMatrix.mapRect(rect);
        float dx = horizontal ? centerDelta(rect.left, rect.right, getWidth()) : 0;
        float dy = vertical ? centerDelta(rect.top, rect.bottom, getHeight()) : 0;
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private static float centerDelta(float start, float end, int viewSize) {
        float size = end - start;
        if (size < viewSize) {
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    void add(CropHighlightView highlightView) {
        // The rectangle may have been set up before the view was laid out.
        highlightView.matrix.set(displayMatrix);
        highlightView.invalidate();
        highlightViews.add(highlightView);
        invalidate();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scale = Math.min(getWidth() / width, getHeight() / height);
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - width * scale) / 2F, (getHeight() - height * scale) / 2F);
    }

    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        setImageMatrix(displayMatrix);
        for (CropHighlightView hv : highlightViews) {
            hv.matrix.set(displayMatrix);
            hv.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateBaseMatrix();
            applyMatrix();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                motionHighlightView = null;
                // The focused rectangle is tried first, then the others in order.
                for (CropHighlightView hv : highlightViews) {
                    if (hv.hasFocus() && hv.getHit(event.getX(), event.getY()) != CropHighlightView.GROW_NONE) {
                        motionHighlightView = hv;
                    }
                }
                for (int i = 0; motionHighlightView == null && i < highlightViews.size(); i++) {
                    if (highlightViews.get(i).getHit(event.getX(), event.getY()) != CropHighlightView.GROW_NONE) {
                        motionHighlightView = highlightViews.get(i);
                    }
                }
                if (motionHighlightView != null) {
                    for (CropHighlightView hv : highlightViews) {
                        hv.setFocus(hv == motionHighlightView);
                    }
                    cropImage.highlightView = motionHighlightView;
                    motionEdge = motionHighlightView.getHit(event.getX(), event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlightView != null) {
                    motionHighlightView.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlightView = null;
                break;
            default:
                break;
        }
        return true;
    }
}
