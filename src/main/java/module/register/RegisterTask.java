/*
 * Registers a new account and routes the user by the outcome. doInBackground2 stores the reply
 * from RequestFactory in result. afterExecute relies on that field being set and either saves the
 * user and moves on to ActivityPage1, or shows a MessageDialog with the server's message or a
 * fixed failure text.
 */
package module.register;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalvavel.ActivityPage1;

import module.auth.UserInfo;
import module.common.dialog.MessageDialog;
import module.common.api.RequestFactory;
import module.common.task.ContextTask;
import module.database.UserDatabase;

public class RegisterTask extends ContextTask {
    Activity activity;
    String firstName,lastName,email,password;
    SharedPreferences pref;
    UserInfo result;
    MessageDialog dialog;

    public RegisterTask(Activity activity, String firstName, String lastName, String email, String password) {
        this.activity = activity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.password = password;
        pref = PreferenceManager.getDefaultSharedPreferences(this.activity);
    }

    @Override
    protected Void doInBackground2(String... params) {
        result= RequestFactory.getInstance().createRegisterRequest(firstName, lastName, email, password);
        return null;
    }

    @Override
    protected void beforeExecute() {

    }

    @Override
    protected void afterExecute(Void aVoid) {
        super.afterExecute(aVoid);
        // Success is judged only by a non-empty userId. The stored user is replaced rather than
        // added to, because clearUser runs before saveUser.
        if (null != result.userId && result.userId.length() > 0){
            UserDatabase db = UserDatabase.getInstance(activity);
            db.open();
            db.clearUser();
            db.saveUser(result);
            db.close();
            SharedPreferences.Editor edit = pref.edit();
            // commit writes synchronously, so the steps value is stored before the next activity
            // starts.
            edit.putString("steps", "1");
            edit.commit();

            Intent intent = new Intent(activity, ActivityPage1.class);
            intent.putExtra("user_id", result.userId + "");

            activity.startActivity(intent);
            // Finishing removes the registration screen from the back stack, so Back does not
            // return to it.
            activity.finish();
        }else if((null != result.message && result.message.length() > 0)){
            dialog=new MessageDialog(activity,"Register",result.message);
            dialog.create();
            dialog.show();
        }else{
            dialog=new MessageDialog(activity,"Register","Failed to register.");
            dialog.create();
            dialog.show();
        }
    }
}
