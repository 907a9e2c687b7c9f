/*
 * Background task that sends one change-notification request through RequestFactory for the stored
 * user id, notification type and status, and keeps the reply in result.
 */
package module.notification2;

import android.content.Context;

import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ChangeNotificationTask extends ContextTask {
    ApiResponse result;
    Context context;
    String userId, notificationType, status;

    public ChangeNotificationTask(Context context, String userId,String notificationType, String status) {
        this.context = context;
        this.userId = userId;
        this.notificationType = notificationType;
        this.status = status;
    }

    @Override
    protected Void doInBackground2(String... params) {
        result = RequestFactory.getInstance().createChangeNotificationRequest(userId,notificationType, status);
        return null;
    }

    /**
     * Left empty, so no setup runs before the request starts.
     */
    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Turns off the shared logging flag that NotificationSettingsTask sets in its own
        // onPreExecute.
        LinkUtils.isEnabledLogging = false;
    }
}
