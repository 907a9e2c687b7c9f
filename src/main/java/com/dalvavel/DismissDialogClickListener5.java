/*
 * Dismisses the dialog passed to its constructor when its view is clicked, which is how the close
 * button shuts the likers list dialog.
 */
package com.dalvavel;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener5 implements View.OnClickListener
{
    private final Dialog dialog;

    final ShowLikersClickListener owner;

    DismissDialogClickListener5(final ShowLikersClickListener owner, final Dialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
