/*
 * Finds faces in the crop screen's bitmap and turns them into crop highlights. run downsamples the
 * bitmap, detects up to three faces on the small copy, inverts scale so face coordinates map back
 * to full size, and posts FaceDetectDoneRunnable, which calls cropToFace for each face or
 * setDefaultCrop. imageMatrix is captured in run, so the crop methods depend on run having
 * happened first.
 */
package eu.janmuller.android.simplecropimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

class FaceDetectTask implements Runnable {
    final CropImage cropImage;

    /**
     * Holds the downsample factor during downsampleBitmap, then its reciprocal after run inverts
     * it; e.g. 0.25 becomes 4.
     */
    float scale = 1.0F;

    Matrix imageMatrix;

    /**
     * The array length caps detection at three faces; faceCount says how many entries are filled.
     */
    FaceDetector.Face[] faces = new FaceDetector.Face[3];

    int faceCount;

    FaceDetectTask(CropImage cropImage) {
        this.cropImage = cropImage;
    }

    final void setDefaultCrop() {
        final CropHighlightView hv = new CropHighlightView(cropImage.cropView);
        final int width = cropImage.bitmap.getWidth();
        final int height = cropImage.bitmap.getHeight();

        final Rect imageRect = new Rect(0, 0, width, height);

        // Make the default size about 4/5 of the width or height
        int cropWidth = Math.min(width, height) * 4 / 5;
        int cropHeight = cropWidth;

        // With an aspect ratio the shorter side shrinks: for 1000x600 at 16:9, width is 480 and
        // height 480*9/16 = 270, placed at (260, 165).
        if (cropImage.aspectX != 0 && cropImage.aspectY != 0) {
            if (cropImage.aspectX > cropImage.aspectY) {
                cropHeight = cropWidth * cropImage.aspectY / cropImage.aspectX;
            } else {
                cropWidth = cropHeight * cropImage.aspectX / cropImage.aspectY;
            }
        }

        final int x = (width - cropWidth) / 2;
        final int y = (height - cropHeight) / 2;

        final RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);
        hv.setup(imageMatrix, imageRect, cropRect, cropImage.circleCrop,
                cropImage.aspectX != 0 && cropImage.aspectY != 0);
        // Existing highlights are cleared so the default crop is the only one.
        cropImage.cropView.highlightViews.clear();
        cropImage.cropView.add(hv);
    }

    final void cropToFace(FaceDetector.Face face) {
        final PointF midPoint = new PointF();

        // The box is a square around the face midpoint whose half-side r is twice the scaled eye
        // distance.
        int r = ((int) (face.eyesDistance() * scale)) * 2;
        face.getMidPoint(midPoint);
        midPoint.x *= scale;
        midPoint.y *= scale;

        final int midX = (int) midPoint.x;
        final int midY = (int) midPoint.y;

        final CropHighlightView hv = new CropHighlightView(cropImage.cropView);
        final int width = cropImage.bitmap.getWidth();
        final int height = cropImage.bitmap.getHeight();

        final Rect imageRect = new Rect(0, 0, width, height);

        final RectF faceRect = new RectF(midX, midY, midX, midY);
        faceRect.inset(-r, -r);
        // Each overflow shrinks all four sides by the same amount, so the box stays square and
        // centred on the face; e.g. left -30 insets every side by 30.
        if (faceRect.left < 0) {
            faceRect.inset(-faceRect.left, -faceRect.left);
        }

        if (faceRect.top < 0) {
            faceRect.inset(-faceRect.top, -faceRect.top);
        }

        if (faceRect.right > imageRect.right) {
            faceRect.inset(faceRect.right - imageRect.right, faceRect.right - imageRect.right);
        }

        if (faceRect.bottom > imageRect.bottom) {
            faceRect.inset(faceRect.bottom - imageRect.bottom, faceRect.bottom - imageRect.bottom);
        }

        hv.setup(imageMatrix, imageRect, faceRect, cropImage.circleCrop,
                cropImage.aspectX != 0 && cropImage.aspectY != 0);
        cropImage.cropView.add(hv);
    }

    private Bitmap downsampleBitmap() {
        Bitmap faceBitmap = null;
        if (cropImage.bitmap != null && !cropImage.bitmap.isRecycled()) {
            // Shrink wide bitmaps to at most 256 px wide for face detection
            int DOWNSAMPLE_SIZE = 256;
            if (cropImage.bitmap.getWidth() > DOWNSAMPLE_SIZE) {
                scale = DOWNSAMPLE_SIZE /
                        (float) cropImage.bitmap.getWidth();
            }

            final Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);

            // createBitmap can return the source bitmap itself when no scaling is needed, which is
            // why run recycles only a distinct copy.
            faceBitmap = Bitmap.createBitmap(cropImage.bitmap, 0, 0, cropImage.bitmap.getWidth(),
                    cropImage.bitmap.getHeight(), matrix, true);
        }

        return faceBitmap;
    }

    @Override
    public void run() {
        imageMatrix = cropImage.cropView.getImageMatrix();

        final Bitmap faceBitmap = downsampleBitmap();

        scale = 1.0F / scale;
        if (faceBitmap != null && cropImage.doFaceDetection) {
            final FaceDetector detector = new FaceDetector(faceBitmap.getWidth(),
                    faceBitmap.getHeight(), faces.length);
            // Without detection faceCount keeps its previous value, which is 0 on a new task.
            faceCount = detector.findFaces(faceBitmap, faces);
        }

        if (faceBitmap != null && faceBitmap != cropImage.bitmap) {
            faceBitmap.recycle();
        }

        // Results go through the handler so the highlight updates run on the handler's thread.
        cropImage.handler.post(new FaceDetectDoneRunnable(this));
    }
}
