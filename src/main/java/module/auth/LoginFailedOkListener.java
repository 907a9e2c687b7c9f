/*
 * Closes the Login Failed dialog on OK and does nothing else; the stored LoginTask is never read.
 */
package module.auth;

import android.content.DialogInterface;

class LoginFailedOkListener implements DialogInterface.OnClickListener {
    final LoginTask loginTask;

    LoginFailedOkListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
