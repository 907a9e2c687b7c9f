/*
 * Applies a finished face detection to the crop screen: one highlight per found face, or a default
 * centred crop when none is found, with focus given to the highlight when there is exactly one.
 */
package eu.janmuller.android.simplecropimage;

import android.widget.Toast;

class FaceDetectDoneRunnable implements Runnable {
    final FaceDetectTask task;

    FaceDetectDoneRunnable(FaceDetectTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.cropImage.multiFace = task.faceCount > 1;
        if (task.faceCount > 0) {
            for (int i = 0; i < task.faceCount; i++) {
                task.cropToFace(task.faces[i]);
            }
        } else {
            task.setDefaultCrop();
        }
        task.cropImage.cropView.invalidate();

        // With several highlights none is focused, and the toast below appears instead.
        if (task.cropImage.cropView.highlightViews.size() == 1) {
            task.cropImage.highlightView = task.cropImage.cropView.highlightViews.get(0);
            task.cropImage.highlightView.setFocus(true);
        }

        if (task.faceCount > 1) {
            Toast.makeText(task.cropImage, "Multi face crop help", Toast.LENGTH_SHORT).show();
        }
    }
}
