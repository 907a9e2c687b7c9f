/*
 * Background task that sends a group-invite action through RequestFactory. It uses the user id,
 * user type, group id and action code given to its constructor; the invite listeners pass "acpt"
 * or "rejt". The reply is kept in the result field so onPostExecute can read it, though both of
 * its branches are empty.
 */
package module.wall2;

import android.content.Context;

import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class GroupActionTask extends ContextTask
{
    ApiResponse result;
    Context context;
    String userId;
    String userType;
    String groupId;
    String action;

    public GroupActionTask(Context context,String userId, String userType, String groupId, String action)
    {
        this.context = context;
        this.userId = userId;
        this.userType = userType;
        this.groupId = groupId;
        this.action = action;
    }

    @Override
    protected void onPreExecute()
    {
    }

    @Override
    protected Void doInBackground2(String... params)
    {
        // The reply is stored in a field because doInBackground2 returns Void; onPostExecute reads
        // this field, not its own parameter, which shadows it.
        result = RequestFactory.getInstance().createAcceptGroupInviteRequest(this.userId, this.userType, this.groupId, this.action);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        super.onPostExecute(result);

        if (this.result.status != ResponseStatus.success)
        {

        }
        else
        {

        }

    }
}
