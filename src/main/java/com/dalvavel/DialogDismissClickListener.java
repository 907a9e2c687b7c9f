/*
 * Dismisses the dialog it was built with on each tap. LikesListClickListener attaches it to the
 * likers dialog's close button and passes itself as parent.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final LikesListClickListener parent;
    private final Dialog dialog;

    DialogDismissClickListener(LikesListClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View view) {

        dialog.dismiss();
    }
}
