/*
 * Runs RequestFactory.createCredoRequest in the background with the user id, session key, photo
 * type and photo mode, and keeps the returned ApiResponse in result. onPreExecute is empty, and
 * onPostExecute only calls the superclass. Anything that depends on the outcome has to read the
 * result field.
 */
package module.profile3;

import android.content.Context;

import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class ProfileGenericTask extends ContextTask {
    Context context;
    String userId;
    String photoType;
    String sessionKey;
    String photoMode;
    ApiResponse result;

    public ProfileGenericTask(Context context, String userId,String sessionKey, String photoType,String photoMode) {
        this.context = context;
        this.userId = userId;
        this.sessionKey=sessionKey;
        this.photoType=photoType;
        this.photoMode=photoMode;

    }
    @Override
    protected Void doInBackground2(String... params) {
        RequestFactory aService = RequestFactory.getInstance();
        result = aService.createCredoRequest(userId,sessionKey,photoType,photoMode);
        return null;
    }

    @Override
    protected void onPreExecute() {


    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);


    }
}
