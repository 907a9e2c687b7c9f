/*
 * Shows a title-less dialog with buttons for picking a profile picture from the library, taking a
 * photo or cancelling. Each button listener receives this object and the dialog, so it can reach
 * the edit profile activity and close the dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

class ProfilePictureClickListener implements View.OnClickListener {
    
    final ActivityEditProfile activity;

    ProfilePictureClickListener(ActivityEditProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Background color 0 is transparent, leaving only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_profile_picture);
        Button buttonFromLibrary = (Button) dialog
                .findViewById(R.id.buttonFromLibrary);
        Button buttonTakePhoto = (Button) dialog
                .findViewById(R.id.buttonTakePhoto);
        Button buttonCancel = (Button) dialog.findViewById(R.id.buttonCancel);
        Button buttonTakeVideo = (Button) dialog
                .findViewById(R.id.buttonTakeVideo);
        // The layout also holds a video button, but it is hidden here, so the dialog offers only
        // the library, photo and cancel choices.
        buttonTakeVideo.setVisibility(View.GONE);
        buttonTakePhoto.setOnClickListener(new TakePhotoClickListener(this,dialog));
        buttonFromLibrary.setOnClickListener(new PickFromLibraryClickListener(this,dialog));
        buttonCancel.setOnClickListener(new DialogDismissListener2(this,dialog));
        dialog.show();
    }
}
