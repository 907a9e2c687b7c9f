/*
 * Closes the users dialog when its close button is tapped; the parent listener is stored but not
 * read here.
 */
package module.profile2;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final SportUsersClickListener parent;
    private final Dialog dialog;
    DialogDismissListener(SportUsersClickListener sportusersclicklistener, Dialog dialog1)
    {
        parent = sportusersclicklistener;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
