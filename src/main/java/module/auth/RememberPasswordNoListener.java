/*
 * Handles Cancel on the remember-password prompt. It stores no credentials, cancels the dialog,
 * opens ActivityHome and finishes the login screen. The link is forwarded as LINKDECIPHER only
 * when it is non-empty and is not the one fixed portal URL compared below. In every other case
 * home gets the logged-in userId as user_id.
 */
package module.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalvavel.ActivityHome;

class RememberPasswordNoListener implements DialogInterface.OnClickListener {
    final LoginTask loginTask;

    RememberPasswordNoListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (loginTask.link != null && loginTask.link.length() > 0 && !loginTask.link.equals("https://www.app-portal.example/index.php?f_p=1")) {
            Intent intent = new Intent(loginTask.context, ActivityHome.class);
            intent.putExtra("LINKDECIPHER", loginTask.link);
            loginTask.context.startActivity(intent);
            ((Activity) loginTask.context).finish();
        } else {
            Intent intent = new Intent(loginTask.context, ActivityHome.class);
            // The prompt is shown only after a non-empty userId came back, so user_id is the real
            // id here.
            intent.putExtra("user_id", loginTask.loginResult.userId + "");
            loginTask.context.startActivity(intent);
            ((Activity) loginTask.context).finish();
        }
    }
}
