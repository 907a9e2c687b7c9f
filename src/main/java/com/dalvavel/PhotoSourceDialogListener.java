package com.dalvavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * The photo button of the upload screens: shows a dialog to take a photo or pick one from the
 * library. A library pick is cropped into the screen's holder file, which the screen's
 * onActivityResult reads under its pick request code.
 */
abstract class PhotoSourceDialogListener implements View.OnClickListener {

    private final Activity activity;

    PhotoSourceDialogListener(Activity activity) {
        this.activity = activity;
    }

    /** Starts the camera for the screen. */
    abstract void launchCamera();

    /** The screen's holder file for the cropped pick, or null without external storage. */
    abstract File holderFile();

    /** The request code under which the screen reads a library pick. */
    abstract int pickRequestCode();

    @Override
    public void onClick(View v) {
        final Dialog pictureDialog = new Dialog(activity);
        pictureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pictureDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pictureDialog.setContentView(R.layout.dialog_profile_picture);

        Button fromLibrary = (Button) pictureDialog.findViewById(R.id.buttonFromLibrary);
        Button takePhoto = (Button) pictureDialog.findViewById(R.id.buttonTakePhoto);
        Button takeVideo = (Button) pictureDialog.findViewById(R.id.buttonTakeVideo);
        Button cancel = (Button) pictureDialog.findViewById(R.id.buttonCancel);
        // Only photos are offered here.
        takeVideo.setVisibility(View.GONE);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    launchCamera();
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "Opps!, Your device doesn't support capturing images!",
                            Toast.LENGTH_SHORT).show();
                }
                pictureDialog.dismiss();
            }
        });

        fromLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickFromLibraryClickListener.pick(activity, holderFile(), pickRequestCode());
                pictureDialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureDialog.dismiss();
            }
        });

        pictureDialog.show();
    }
}
