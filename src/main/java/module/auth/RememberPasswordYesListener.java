/*
 * Handles Remember on the remember-password prompt. It first saves the email and password the task
 * was given into the default preferences. Those are the same keys LoginTask reads in onPreExecute,
 * so later logins skip the prompt. It then opens ActivityHome with LINKDECIPHER when the link is
 * non-empty and not the fixed portal URL; otherwise it passes user_id. Finally it finishes the
 * login screen.
 */
package module.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.dalvavel.ActivityHome;

class RememberPasswordYesListener implements DialogInterface.OnClickListener {
    final LoginTask loginTask;

    RememberPasswordYesListener(LoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = loginTask.preferences.edit();
        editor.putString("email", loginTask.email);
        editor.putString("password", loginTask.password);
        // commit writes synchronously, so the saved values are in place before the next screen
        // opens.
        editor.commit();

        // The link is forwarded only when it is non-empty and differs from the fixed portal URL;
        // any other link, or none, sends the userId instead.
        if (loginTask.link != null && loginTask.link.length() > 0 && !loginTask.link.equals("https://www.app-portal.example/index.php?f_p=1")) {
            Log.e("FROM LINKDECIPHER : ", loginTask.link);
            Intent intent = new Intent(loginTask.context, ActivityHome.class);
            intent.putExtra("LINKDECIPHER", loginTask.link);
            loginTask.context.startActivity(intent);
            ((Activity) loginTask.context).finish();
        } else {
            Intent intent = new Intent(loginTask.context, ActivityHome.class);
            intent.putExtra("user_id", loginTask.loginResult.userId + "");
            loginTask.context.startActivity(intent);
            ((Activity) loginTask.context).finish();
        }
    }
}
