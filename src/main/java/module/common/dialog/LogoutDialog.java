package module.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.dalvavel.ActivityLogin;
import com.dalvavel.R;

import module.common.config.LinkUtils;
import module.common.task.AsynctaskService;
import module.common.task.DeviceRegistrationTask;
import module.database.UserDatabase;

/**
 * Confirmation dialog for signing out. It cannot be cancelled by back or an outside touch, so only
 * its two buttons close it. The Context passed in must be an Activity, because sign-out finishes
 * it.
 */
public class LogoutDialog extends Dialog implements View.OnClickListener  {

    Context context;
    SharedPreferences preferences ;

    public LogoutDialog(Context context) {
        super(context);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

    }


    /**
     * Cancel only dismisses. Sign-out dismisses first, then does all its work only when a network
     * is present, since the unregistration task needs it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_sign_out:
                dismiss();
                if (LinkUtils.isNetworkConnected(context)) {

                    // Stopped here only if running. It is stopped again unconditionally further
                    // down.
                    if (LinkUtils.isServiceRunning(AsynctaskService.class, context)) {
                        context.stopService(new Intent(context.getApplicationContext(), AsynctaskService.class));
                    }

                    // Removing "start" from default preferences runs before the database wipe.
                    preferences.edit().remove("start").commit();

                    UserDatabase database = UserDatabase.getInstance(context);
                    database.open();
                    // regId and userId must be read before clearAll(), which would otherwise
                    // drop them before the registration task gets them.
                    String regId = database.getRegId();
                    String userId = database.getUser().userId;
                    database.clearAll();
                    database.close();

                    // Clearing app data is posted to the main looper, so it runs after this click
                    // handler returns, not in line with the steps below.
                    Handler handler=new Handler(Looper.getMainLooper());
                    handler.post(new LogoutUiRunnable(LogoutDialog.this));

                    // Runs with the ids read before clearAll.
                    DeviceRegistrationTask task = new DeviceRegistrationTask(context, userId, regId);
                    task.execute(new String[0]);

                    context.stopService(new Intent(context, AsynctaskService.class));
                    Intent homeIntent = new Intent(context, ActivityLogin.class);
                    // CLEAR_TASK with NEW_TASK removes the existing back stack, so the login
                    // screen becomes the only task, and the EXIT extra is passed to it.
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    homeIntent.putExtra("EXIT", true);
                    context.startActivity(homeIntent);
                    ((Activity)(context)).finish();
                } else {

                    // Offline sign-out leaves the session and data untouched; the dialog is
                    // already dismissed.
                    Toast.makeText(context, "No internet connection.", Toast.LENGTH_LONG).show();
                }
                break;


            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //remove title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //make transparent background
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        //set layout
        setContentView(R.layout.dialog_log_out);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //find content views
        final Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        final Button btnLogout = (Button) findViewById(R.id.btn_sign_out);

        //set content on click
        btnCancel.setOnClickListener(this);
        btnLogout.setOnClickListener(this);


    }


}
