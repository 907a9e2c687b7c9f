/*
 * Runs the change-password request off the UI thread and shows its outcome. onPreExecute shows the
 * progress bar, and doInBackground2 stores RequestFactory's ApiResponse in result. onPostExecute
 * hides the bar and reads result. On success it clears the stored user's forget-password flag and
 * shows a dialog that can only be left through ChangePasswordOkListener. Otherwise it shows a
 * MessageDialog with the server message. The button is enabled again in both cases.
 */
package module.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import module.common.dialog.MessageDialog;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;
import module.common.api.RequestFactory;
import module.database.UserDatabase;

public class ChangePasswordTask extends ContextTask
{
    String email;
    String password;
    Context context;
    Button button;
    ProgressBar progressBar;
    ApiResponse result;
    /**
     * Not used by this task; it is passed on to ChangePasswordOkListener, which forwards it to the
     * home screen when non-empty.
     */
    String link;

    public ChangePasswordTask(Context pContext, String pEmail, String pPassword, Button pButton, ProgressBar pProgressBar,
                              String link) {
        context = pContext;
        email = pEmail;
        password = pPassword;
        button = pButton;
        progressBar = pProgressBar;
        this.link = link;

    }

    @Override
    protected Void doInBackground2(String... params)
    {
        RequestFactory rFactory = RequestFactory.getInstance();
        // Written on the background thread and read in onPostExecute, so result must not be null
        // by then.
        result = rFactory.createPasswordRequest(email, password);

        return null;
    }


    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Void apiResult) {
        super.onPostExecute(apiResult);
        progressBar.setVisibility(View.GONE);

        if (result.status.equals(ResponseStatus.success))
        {
            // Loads the stored user, sets forgetPassword to "0", then clears and saves it again.
            // LoginTask sends users whose flag is "1" to this screen, so after this the next login
            // goes straight on.
            UserDatabase database = UserDatabase.getInstance(context);
            database.open();
            UserInfo user = database.getUser();
            user.forgetPassword = "0";
            database.clearUser();
            database.saveUser(user);
            database.close();

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle("Change password");
            dialogBuilder.setMessage(result.message);
            // The dialog is not cancelable, so tapping OK is the only way forward, and the
            // listener then opens the home screen.
            dialogBuilder.setCancelable(false).setPositiveButton("OK", new ChangePasswordOkListener(this));
            dialogBuilder.create().show();
        } else
        {
            MessageDialog dialog = new MessageDialog(context, "Change password", result.message);
            dialog.create();
            dialog.show();
        }

        //Enabling the button
        button.setEnabled(true);
    }


}
