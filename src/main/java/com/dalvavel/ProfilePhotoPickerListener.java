package com.dalvavel;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * {@link View.OnClickListener} of ActivityUploadProfilePhoto.
 * Shows a dialog to take a photo or pick one from the library. A library pick is cropped into the
 * screen's holder file, which onActivityResult reads under pickRequest.
 */
class ProfilePhotoPickerListener implements View.OnClickListener {

    final ActivityUploadProfilePhoto activity;

    ProfilePhotoPickerListener(ActivityUploadProfilePhoto activity) {
        this.activity = activity;
    }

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
                    activity.launchCamera();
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
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("return-data", true);
                File holder = activity.createHolderFile();
                if (holder != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(holder));
                }
                activity.startActivityForResult(intent, ActivityUploadProfilePhoto.pickRequest);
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
