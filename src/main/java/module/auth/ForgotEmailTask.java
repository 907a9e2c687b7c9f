/*
 * Runs the forgot-email lookup in the background and shows what the server said. onPreExecute
 * shows the progress bar, and doInBackground2 stores the ApiResponse from createNumberRequest.
 * onPostExecute hides the bar, then shows either a non-cancelable success dialog whose OK closes
 * the screen or a MessageDialog with the failure message. The button is enabled again afterwards.
 */
package module.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import module.common.api.RequestFactory;
import module.common.dialog.MessageDialog;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ForgotEmailTask extends ContextTask {
    String email;
    Context context;
    Button button;
    ProgressBar progressBar;
    ApiResponse result;

    public ForgotEmailTask(Context pContext, String pEmail, Button pButton, ProgressBar pProgressBar) {
        context = pContext;
        email = pEmail;
        button = pButton;
        progressBar = pProgressBar;
    }

    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory rFactory = RequestFactory.getInstance();
        // The value held in email is the one passed to createNumberRequest; onPostExecute relies
        // on result being set here.
        result = rFactory.createNumberRequest(email);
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
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle("Forgot email");
            dialogBuilder.setMessage(result.message);
            // Not cancelable, so the screen closes only through ForgotEmailOkListener.
            dialogBuilder.setCancelable(false).setPositiveButton("OK", new ForgotEmailOkListener(this));
            dialogBuilder.create().show();
        } else {
            MessageDialog dialog = new MessageDialog(context, "Forgot email", result.message);
            dialog.create();
            dialog.show();
        }

        //Enabling the button
        button.setEnabled(true);
    }


}
