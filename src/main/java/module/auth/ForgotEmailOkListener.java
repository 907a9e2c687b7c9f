/*
 * Closes the calling screen when OK is tapped in the forgot-email success dialog; the task's
 * context must be an Activity for the cast to work.
 */
package module.auth;

import android.app.Activity;
import android.content.DialogInterface;

class ForgotEmailOkListener implements DialogInterface.OnClickListener {
    final ForgotEmailTask forgotEmailTask;

    ForgotEmailOkListener(ForgotEmailTask forgotEmailTask) {
        this.forgotEmailTask = forgotEmailTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity)forgotEmailTask.context).finish();
    }
}
