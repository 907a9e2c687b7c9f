package eu.janmuller.android.simplecropimage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * One crop rectangle over the image. It is kept in image pixels (cropRect, inside imageRect) and
 * drawn through the view's image matrix. The focused one dims the image outside it and shows
 * handles; dragging inside moves it and dragging an edge grows or shrinks it about its centre,
 * keeping the aspect ratio when asked to.
 */
class CropHighlightView {

    static final int GROW_NONE = 1;
    static final int GROW_LEFT = 1 << 1;
    static final int GROW_RIGHT = 1 << 2;
    static final int GROW_TOP = 1 << 3;
    static final int GROW_BOTTOM = 1 << 4;
    static final int MOVE = 1 << 5;

    /** Smallest crop side, in image pixels. */
    private static final float MIN_SIDE = 25F;

    private final View view;
    /** Image pixels to view pixels; the crop view keeps it current. */
    final Matrix matrix = new Matrix();
    private Rect imageRect;
    private RectF cropRect;
    /** cropRect in view pixels. */
    private Rect drawRect = new Rect();
    private boolean circle;
    private boolean maintainAspect;
    private float aspectRatio;
    private boolean focused;

    private final float touchSlop;
    private final Paint dimPaint = new Paint();
    private final Paint outlinePaint = new Paint();
    private final Paint handlePaint = new Paint();

    CropHighlightView(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        touchSlop = 20F * density;
        dimPaint.setColor(Color.argb(136, 0, 0, 0));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2F * density);
        outlinePaint.setAntiAlias(true);
        handlePaint.setColor(Color.WHITE);
    }

    void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspect) {
        matrix.set(m);
        this.imageRect = imageRect;
        this.cropRect = cropRect;
        this.circle = circle;
        // A circle is round only when its box is square.
        this.maintainAspect = circle || maintainAspect;
        aspectRatio = cropRect.width() / cropRect.height();
        invalidate();
    }

    void setFocus(boolean focus) {
        focused = focus;
    }

    boolean hasFocus() {
        return focused;
    }

    /**
     * Works out where the crop lies on screen again, after it or the image matrix changed.
     */
    void invalidate() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        drawRect = new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    /** The crop in image pixels. */
    Rect getCropRect() {
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    void draw(Canvas canvas) {
        Path path = new Path();
        RectF outline = new RectF(drawRect);
        if (circle) {
            path.addOval(outline, Path.Direction.CW);
        } else {
            path.addRect(outline, Path.Direction.CW);
        }
        if (!focused) {
            outlinePaint.setColor(Color.LTGRAY);
            canvas.drawPath(path, outlinePaint);
            return;
        }
        Rect viewRect = new Rect();
        view.getDrawingRect(viewRect);
        canvas.save();
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(viewRect, dimPaint);
        canvas.restore();

        outlinePaint.setColor(Color.rgb(255, 136, 0));
        canvas.drawPath(path, outlinePaint);
        float half = touchSlop / 3;
        float midX = drawRect.exactCenterX();
        float midY = drawRect.exactCenterY();
        canvas.drawRect(drawRect.left - half, midY - half, drawRect.left + half, midY + half, handlePaint);
        canvas.drawRect(drawRect.right - half, midY - half, drawRect.right + half, midY + half, handlePaint);
        canvas.drawRect(midX - half, drawRect.top - half, midX + half, drawRect.top + half, handlePaint);
        canvas.drawRect(midX - half, drawRect.bottom - half, midX + half, drawRect.bottom + half, handlePaint);
    }

    /**
     * What a touch at (x, y) in view pixels takes hold of: edges (GROW_* flags), the whole
     * rectangle (MOVE) or nothing (GROW_NONE).
     */
    int getHit(float x, float y) {
        Rect r = drawRect;
        boolean alongY = y >= r.top - touchSlop && y < r.bottom + touchSlop;
        boolean alongX = x >= r.left - touchSlop && x < r.right + touchSlop;
        int hit = GROW_NONE;
        if (Math.abs(r.left - x) < touchSlop && alongY) {
            hit |= GROW_LEFT;
        }
        if (Math.abs(r.right - x) < touchSlop && alongY) {
            hit |= GROW_RIGHT;
        }
        if (Math.abs(r.top - y) < touchSlop && alongX) {
            hit |= GROW_TOP;
        }
        if (Math.abs(r.bottom - y) < touchSlop && alongX) {
            hit |= GROW_BOTTOM;
        }
        if (hit == GROW_NONE && r.contains((int) x, (int) y)) {
            hit = MOVE;
        }
        return hit;
    }

    /**
     * Applies a finger move of (dx, dy) view pixels to what getHit took hold of.
     */
    void handleMotion(int edge, float dx, float dy) {
        if (edge == GROW_NONE || drawRect.width() == 0 || drawRect.height() == 0) {
            return;
        }
        float imageDx = dx * (cropRect.width() / drawRect.width());
        float imageDy = dy * (cropRect.height() / drawRect.height());
        if (edge == MOVE) {
            moveBy(imageDx, imageDy);
            return;
        }
        if ((edge & (GROW_LEFT | GROW_RIGHT)) == 0) {
            imageDx = 0;
        }
        if ((edge & (GROW_TOP | GROW_BOTTOM)) == 0) {
            imageDy = 0;
        }
        growBy(((edge & GROW_LEFT) != 0 ? -1 : 1) * imageDx, ((edge & GROW_TOP) != 0 ? -1 : 1) * imageDy);
    }

    private void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // Pushed back inside the image.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        invalidate();
        view.invalidate();
    }

    /**
     * Grows each side by dx and each of top and bottom by dy (negative shrinks).
     */
    private void growBy(float dx, float dy) {
        if (maintainAspect) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        if (dx > 0 && r.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - r.width()) / 2;
            if (maintainAspect) {
                dy = dx / aspectRatio;
            }
        }
        if (dy > 0 && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2;
            if (maintainAspect) {
                dx = dy * aspectRatio;
            }
        }
        r.inset(-dx, -dy);
        if (r.width() < MIN_SIDE || r.height() < MIN_SIDE) {
            return;
        }
        // A grown rectangle that crosses an image edge is shifted back inside.
        r.offset(Math.max(0, imageRect.left - r.left), Math.max(0, imageRect.top - r.top));
        r.offset(Math.min(0, imageRect.right - r.right), Math.min(0, imageRect.bottom - r.bottom));
        cropRect.set(r);
        invalidate();
        view.invalidate();
    }
}
