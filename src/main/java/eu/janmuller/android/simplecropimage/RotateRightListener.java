/*
 * On click, rotates the crop bitmap by 90 degrees, hands it to the crop view in a
 * RotatedBitmapHolder, and runs face detection again directly so the highlights fit the rotated
 * image.
 */
package eu.janmuller.android.simplecropimage;

import android.view.View;

class RotateRightListener implements View.OnClickListener {
    final CropImage cropImage;

    RotateRightListener(CropImage cropImage) {
        this.cropImage = cropImage;
    }

    @Override
    public void onClick(View v) {
        cropImage.bitmap = ImageRotator.rotate(cropImage.bitmap, 90);

        final RotatedBitmapHolder rbh = new RotatedBitmapHolder(cropImage.bitmap);
        cropImage.cropView.setRotatedBitmap(rbh, true);
        cropImage.runFaceDetection.run();
    }
}
