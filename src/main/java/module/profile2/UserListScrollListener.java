/*
 * Loads the next page of sport users when the scroll state changes while the list is near its end.
 */
package module.profile2;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

class UserListScrollListener implements AbsListView.OnScrollListener {
	final SportUsersClickListener parent;
    private final ListView listView;
    private final PursuitItem item;
    private final View footerView;
    private final UserListAdapter userAdapter;
    private final TextView emptyView;
    UserListScrollListener(SportUsersClickListener sportusersclicklistener, ListView listview, PursuitItem pursuititem, View view, UserListAdapter userlistadapter, TextView texView)
    {
        parent = sportusersclicklistener;
        listView = listview;
        item = pursuititem;
        footerView = view;
        userAdapter = userlistadapter;
        this.emptyView = texView;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        int j = listView.getCount();
        // getCount includes the footer, so with 10 users plus footer (count 11) a load starts once
        // position 9 or later is visible, provided paging is still open.
        if(parent.adapter.pageState == 1 && listView.getLastVisiblePosition() >= j - 2)
        {
            // The offset grows by a fixed 10 per load, however many users the previous page
            // returned.
            parent.adapter.offset = 10 + parent.adapter.offset;
            parent.adapter.new UserLoadTask(parent.adapter.context, listView, parent.adapter.filter, item.sport, footerView, userAdapter, parent.adapter.offset, emptyView, false).execute();
        }
        
    }
}
