/*
 * Background task that deletes or archives one message and, on success, closes the hosting
 * activity with RESULT_OK. onPreExecute2 shows the progress bar and loads the current user's id
 * and type from UserDatabase. doInBackground2 sends those values, with the message id, action and
 * message user type, through RequestFactory. onPostExecute2 hides the bar and reacts to the result
 * status.
 */
package module.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import module.common.model.ResettableModel;
import module.common.task.ContextTask;
import module.common.webservice.constants.ttype;
import module.common.api.RequestFactory;
import module.database.UserDatabase;

public class DeleteArchiveTask extends ContextTask {

    Context context;
    Activity activity;
    ResettableModel result;
    String userType;
    String userId;
    ProgressBar progressBar;
    String messageId;
    String messageUserType;
    String action;

    public DeleteArchiveTask(Context context, String message_id, String messageUserType, String action, ProgressBar progressBar) {

        this.context = context;
        this.progressBar = progressBar;
        // The context must be an Activity, or this cast throws ClassCastException at construction.
        this.activity = (Activity) context;
        this.messageId = message_id;
        this.messageUserType = messageUserType;
        this.action = action;
    }


    @Override
    protected Void doInBackground2(String... params) {
        result = RequestFactory.getInstance().createAllMessagesRequest(userId, userType, messageId, action, messageUserType);

        return null;
    }

    @Override
    protected void onPreExecute2() {
        progressBar.setVisibility(View.VISIBLE);
        UserDatabase userDatabase = UserDatabase.getInstance(context);
        userDatabase.open();
        // doInBackground2 reads userId and userType, so this step has to run before it.
        userId = userDatabase.getUser().userId;
        userType = userDatabase.getUser().userType;
        userDatabase.close();
    }

    @Override
    protected void onPostExecute2(Void result) {
        super.onPostExecute2(result);
        progressBar.setVisibility(View.GONE);
        // Only a success status finishes the activity and shows a toast; any other status just
        // hides the progress bar.
        if (this.result.status == ttype.success) {

            Intent i = new Intent();
            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
            // The action text picks the toast: "delete" in any letter case shows the delete
            // wording, and every other action shows the archive wording.
            if (action.equalsIgnoreCase("delete")) {
                Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Archived Successfully", Toast.LENGTH_LONG).show();
            }
        }
    }

}
