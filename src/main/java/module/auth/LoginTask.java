/*
 * Logs a user in off the UI thread and decides where they go next. The constructor reads the
 * stored push registration id, the device's ANDROID_ID and the default preferences. onPreExecute
 * reads any remembered email and password. doInBackground2 calls the login API and, when a userId
 * comes back, links that id to the token and device. onPostExecute sends users flagged as
 * forget-password to ActivityChangePass. It saves other successful users and either goes home or
 * asks whether to remember the password. Otherwise it shows Login Failed. The Remember listeners
 * read this task's package-private fields directly.
 */
package module.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.dalvavel.ActivityChangePass;
import com.dalvavel.ActivityHome;
import com.dalvavel.R;

import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.task.ContextTask;
import module.database.UserDatabase;

public class LoginTask extends ContextTask {
    String email;
    String password;
    Context context;
    ProgressBar progressBar;
    EditText emailInput;
    UserInfo loginResult;
    /**
     * Filled in onPreExecute; only savedPassword is checked, and a non-empty value means the
     * remember question was already answered with Remember.
     */
    String savedEmail;
    String savedPassword;
    String savedToken;
    String androidId;


    SharedPreferences preferences;
    String link;

    public LoginTask(Context pContext, ProgressBar pProgressBar, String pEmail, String pPassword, EditText pEmailText,
                     String link) {
        context = pContext;
        progressBar = pProgressBar;
        email = pEmail;
        password = pPassword;

        // The registration id is read once, when the task is built, so the background step can
        // send it with the new userId.
        UserDatabase database = UserDatabase.getInstance(context);
        database.open();
        savedToken = database.getRegId();
        database.close();

        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        emailInput = pEmailText;
        this.link = link;

    }

    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory rFactory = RequestFactory.getInstance();
        // Runs on the background thread; loginResult is read later in onPostExecute and by the
        // remember listeners.
        loginResult = rFactory.createLoginApiRequest(email, password, "android");

        // A non-empty userId is the sign of a successful login, so failed logins send no second
        // request.
        if (loginResult.userId != null && loginResult.userId.length() > 0) {
            rFactory.createChangeUserIdRequest(loginResult.userId, savedToken, androidId);
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
        savedEmail = preferences.getString("email", null);
        savedPassword = preferences.getString("password", null);

        ((Activity) context).isFinishing();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Leaves the progress bar alone when the activity is already closing, for example when the
        // user left during the request.
        if (!((Activity) context).isFinishing()) {
            progressBar.setVisibility(View.GONE);
        }
        // A forgetPassword of "1", in any case, beats every other outcome: the user goes to
        // ActivityChangePass with the userId as id, and with LINKDECIPHER when the link is
        // non-empty.
        if (loginResult.forgetPassword != null && loginResult.forgetPassword.length() > 0 && loginResult.forgetPassword.equalsIgnoreCase("1")) {
            Intent intent = new Intent(context, ActivityChangePass.class);
            intent.putExtra("id", loginResult.userId);
            if (link != null) {
                if (link.length() > 0) intent.putExtra("LINKDECIPHER", link);
            }
            context.startActivity(intent);
            ((Activity) context).finish();

            /*** Save user to database ***/
            if (loginResult.userId != null) {
                // The user is still saved after finish is called, so ChangePasswordTask can later
                // load this record and reset its flag.
                if (loginResult.userId.length() > 0) {
                    UserDatabase db = UserDatabase.getInstance(context);
                    db.open();
                    db.clearUser();
                    db.saveUser(loginResult);
                    db.close();

                    SharedPreferences.Editor editor = preferences.edit();
                    // The same login flag "1" is written on both paths that return a userId;
                    // commit writes it synchronously.
                    editor.putString("login", "1");
                    editor.commit();
                }
            }

        } else {
            // A non-empty userId with no forget-password flag means a normal successful login.
            if (loginResult.userId != null && loginResult.userId.length() > 0) { // Login successfull
                UserDatabase db = UserDatabase.getInstance(context);
                db.open();
                db.clearUser();
                db.saveUser(loginResult);
                db.close();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("login", "1");
                editor.commit();

                // A remembered password skips the prompt. A non-empty link is forwarded as
                // LINKDECIPHER; only when there is no link does home get the userId as user_id.
                if (savedPassword != null && savedPassword.length() > 0) {
                    if (link != null && link.length() > 0) {
                        Intent intent = new Intent(context, ActivityHome.class);
                        intent.putExtra("LINKDECIPHER", link);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } else {
                        Intent intent = new Intent(context, ActivityHome.class);
                        intent.putExtra("user_id", loginResult.userId + "");
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }

                } else {

                    if (!((Activity) context).isFinishing()) {
                        AlertDialog.Builder dialogBuilder;
                        // Before API 21 the dialog uses the default theme; from API 21 on it uses
                        // RememberPasswordDialog.
                        if (android.os.Build.VERSION.SDK_INT < 21) {
                            dialogBuilder = new AlertDialog.Builder(context);
                        } else {
                            dialogBuilder = new AlertDialog.Builder(context, R.style.RememberPasswordDialog);
                        }
                        dialogBuilder.setTitle("Remember password ?");

                        // Not cancelable, so one of the two listeners always runs, and each one
                        // goes on to the home screen.
                        dialogBuilder.setCancelable(false).setPositiveButton("Remember", new RememberPasswordYesListener(this)).setNegativeButton("Cancel", new RememberPasswordNoListener(this));

                        dialogBuilder.create().show();
                    }
                }
            } else {
                // Only failed logins reach here, and the dialog shows the message that LoginApi
                // stored, either from the server or its fixed fallback.
                if (!((Activity) context).isFinishing()) {
                    MessageDialog dialog;
                    if (android.os.Build.VERSION.SDK_INT < 21) {
                        dialog = new MessageDialog(context, "Login Failed", loginResult.message);
                    } else {
                        dialog = new MessageDialog(context, R.style.RememberPasswordDialog, "Login Failed", loginResult.message);
                    }

                    dialog.setPositiveButton("OK", new LoginFailedOkListener(this));
                    dialog.create();
                    dialog.show();
                }
            }
        }
    }
}
