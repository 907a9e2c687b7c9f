/*
 * Dismisses the contacts dialog and resets the paging state shared on parent.holder.profile:
 * tempCounter3 returns to 0, followingHasMore to 1, and the shared list is emptied, so a later
 * dialog starts from the first page.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class CloseContactsDialogClickListener implements View.OnClickListener {
    final ShowContactsDialogClickListener parent;
    private final Dialog dialog;

    CloseContactsDialogClickListener(ShowContactsDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        parent.holder.profile.tempCounter3 = 0;
        parent.holder.profile.followingHasMore = 1;

        if (parent.holder.profile.list != null) {
            parent.holder.profile.list.clear();
        }
    }
}
