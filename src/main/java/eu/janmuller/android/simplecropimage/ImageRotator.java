package eu.janmuller.android.simplecropimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a bitmap's pixels by a multiple of 90 degrees.
 */
final class ImageRotator {

    private ImageRotator() {
    }

    /**
     * Returns a new bitmap turned clockwise by degrees (negative turns left), or source itself
     * when it is null or the turn is a whole one. A quarter turn keeps the pixel format, which
     * face detection needs.
     */
    static Bitmap rotate(Bitmap source, int degrees) {
        if (source == null || degrees % 360 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
