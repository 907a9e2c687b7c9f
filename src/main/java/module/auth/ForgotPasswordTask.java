/*
 * Sends the forgot-password request in the background and then always opens
 * ActivityForgotPasswordResult. That screen gets RESULT set to "success" or "fail" from the
 * ApiResponse status. On success the current screen is also finished; on failure it stays behind
 * the result screen. The reset button is enabled again at the end.
 */
package module.auth;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dalvavel.ActivityForgotPasswordResult;

import module.common.api.RequestFactory;
import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ForgotPasswordTask extends ContextTask {
    Context context;
    String email;
    Button resetPasswordButton;
    ProgressBar progressBar;
    ApiResponse result;

    public ForgotPasswordTask(Context pContext, String pEmail, Button pButton, ProgressBar pProgressBar) {
        context = pContext;
        email = pEmail;
        resetPasswordButton = pButton;
        progressBar = pProgressBar;
    }

    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory rFactory = RequestFactory.getInstance();
        // Stores the reply for onPostExecute, which reads result.status without a null check.
        result = rFactory.createEmailRequest(email);
        return null;
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        progressBar.setVisibility(View.GONE);

        Intent intent = new Intent(context, ActivityForgotPasswordResult.class);
        // On success finish only marks this screen to close, so the startActivity call below still
        // launches the result screen from it; the context must be an ActionBarActivity for the
        // cast.
        if (result.status.equals(ResponseStatus.success)) {
            intent.putExtra("RESULT", "success");
            ((ActionBarActivity) context).finish();
        } else {
            intent.putExtra("RESULT", "fail");
        }
        context.startActivity(intent);
        resetPasswordButton.setEnabled(true);

    }
}
