/*
 * Loads one page of users and appends them to the caller's listItems list, then notifies the
 * adapter. onPreExecute shows the loading view, and doInBackground2 calls
 * ApiService.fetchPostsByPostId with the user id, auth token and page. onPostExecute appends the
 * result, notifies the adapter and hides the loading view. loadedUsers carries the result from the
 * fetch step to the posting step.
 */
package module.wall;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import module.common.api.ApiService;
import module.common.task.ContextTask;
import module.profile2.UserItem;
import module.profile2.UserListAdapter;

import java.util.List;

public class LikeUsersTask extends ContextTask {
    List<UserItem> loadedUsers;
    Context context;

    ListView listView;
    String userId = "", authToken = "";
    View loadingView;
    UserListAdapter adapter;
    List<UserItem> listItems;
    int page;


    public LikeUsersTask(Context context, ListView listView, String userId, String authToken,
                         View loadingView, UserListAdapter a, List<UserItem> listItems,
                         int page) {
        this.context = context;
        this.listView = listView;
        this.userId = userId;
        this.authToken = authToken;
        this.loadingView = loadingView;
        adapter = a;
        this.listItems = listItems;
        this.page = page;


    }

    @Override
    protected void onPreExecute() {
        loadingView.setVisibility(View.VISIBLE);

    }

    @Override
    protected Void doInBackground2(String... params) {
        loadedUsers = ApiService.getInstance().fetchPostsByPostId(userId, authToken, page);

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // A null or empty result leaves listItems and the adapter unchanged, but the loading view
        // is still hidden below.
        if (loadedUsers != null
                && loadedUsers.size() > 0) {

            // New users go after the existing items in the order returned, so each later page
            // extends the end of the list.
            for (int i = 0; i < loadedUsers.size(); i++) {
                listItems.add(loadedUsers.get(i));
            }
            adapter.notifyDataSetChanged();

        }

        loadingView.setVisibility(View.GONE);
    }


}
