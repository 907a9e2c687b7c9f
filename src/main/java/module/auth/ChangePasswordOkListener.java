/*
 * Handles OK on the change-password success dialog. It dismisses the dialog, opens ActivityHome
 * and forwards the task's link as LINKDECIPHER only when the link is non-empty. It then finishes
 * the current screen, which only works when the task's context is an Activity.
 */
package module.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalvavel.ActivityHome;

class ChangePasswordOkListener implements DialogInterface.OnClickListener {
    final ChangePasswordTask changePasswordTask;

    ChangePasswordOkListener(ChangePasswordTask changePasswordTask) {
        this.changePasswordTask = changePasswordTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(changePasswordTask.context, ActivityHome.class);

        if (changePasswordTask.link != null && changePasswordTask.link.length() > 0) {
            intent.putExtra("LINKDECIPHER", changePasswordTask.link);
        }

        changePasswordTask.context.startActivity(intent);
        ((Activity) changePasswordTask.context).finish();
    }
}
