/*
 * Dismisses the dialog it was given when clicked; ProfilePictureDialogListener attaches it to the
 * picker dialog's cancel button.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final ProfilePictureDialogListener parent;
    private final Dialog dialog;

    DialogDismissListener(ProfilePictureDialogListener listener, Dialog dlg) {
        parent = listener;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
