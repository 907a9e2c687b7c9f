/*
 * Main-thread task posted by LogoutDialog's sign-out that clears app data through AppHelper, using
 * the dialog's context.
 */
package module.common.dialog;

import android.util.Log;

import com.app.helper.AppHelper;

class LogoutUiRunnable implements Runnable {


    private final LogoutDialog dialog;

    LogoutUiRunnable(LogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        AppHelper.clearAppData(dialog.context);
        Log.d("UI thread", "I am the UI thread");

    }


}
