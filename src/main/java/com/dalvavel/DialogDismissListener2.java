/*
 * Closes the profile picture dialog, built by ProfilePictureClickListener, when its cancel button
 * is clicked, without changing any of the activity's profile data.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    
    final ProfilePictureClickListener parent;
    
    private final Dialog dialog;
    
    DialogDismissListener2(ProfilePictureClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
