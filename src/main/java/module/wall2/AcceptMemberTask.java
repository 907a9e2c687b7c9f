/*
 * Sends one group membership request off the UI thread and then reopens the pending-members
 * screen. The constructor only stores its thirteen values. doInBackground2 passes the eleven
 * strings to createGroupRequest and keeps the MemberPendingResult. onPostExecute then reports the
 * outcome and navigates on the main thread.
 */
package module.wall2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalvavel.ActivityMemberPending;

import module.common.api.RequestFactory;
import module.common.task.ContextTask;

public class AcceptMemberTask extends ContextTask
{

    String userId = "";
    String userType = "j";
    String groupId = "";
    String leaveFlag = "";
    String removeFlag = "";
    String ownerId = "";
    String requestId = "";
    String acceptFlag = "yes";
    String pendingFlag = "";
    String searchText = "";
    String actionType = "";
    Context context;
    MemberPendingResult result;
    boolean loadWall = false;

    /**
     * Every field default above is replaced here. Positional callers must match this parameter
     * order exactly, because all values except context and the last flag are plain strings and the
     * compiler cannot catch a swap.
     */
    public AcceptMemberTask(Context context, String user_id, String user_type, String group_id, String leave_flag, String remove_flag, String owner_id, String request_id, String accept_flag, String pending_flag, String action_type,
            String search_text, boolean load_member)
    {
        this.context = context;
        userId = user_id;
        userType = user_type;
        groupId = group_id;
        leaveFlag = leave_flag;
        removeFlag = remove_flag;
        ownerId = owner_id;
        requestId = request_id;
        acceptFlag = accept_flag;
        pendingFlag = pending_flag;
        searchText = search_text;
        actionType = action_type;
        loadWall = load_member;
    }

    @Override
    protected void onPreExecute()
    {
    }

    @Override
    protected Void doInBackground2(String... params)
    {
        // The argument order differs from the field order: actionType is passed before searchText.
        result = RequestFactory.getInstance().createGroupRequest(userId, userType, groupId, leaveFlag, removeFlag, ownerId, requestId, acceptFlag, pendingFlag, actionType, searchText);
        return null;
    }

    @Override
    protected void onPostExecute(Void v)
    {
        super.onPostExecute(v);

        Toast.makeText(context, result.label, Toast.LENGTH_LONG).show();

        // Opens a new ActivityMemberPending for the same group, passing loadWall as load_wall, and
        // then finishes the current screen. Because of the cast, context must be an Activity.
        Intent intent = new Intent(context, ActivityMemberPending.class);
        intent.putExtra("groupid", groupId);
        intent.putExtra("load_wall", loadWall);
        context.startActivity(intent);
        ((Activity) context).finish();

    }

}
