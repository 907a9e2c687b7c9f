/*
 * Callback that holds one row's view holder. Both methods a and b hide that holder's progress bar,
 * which GroupListAdapter shows before handing this callback over.
 */
package module.wall2;

import android.view.View;

class GroupImageLoadCallback implements com.d.a.l {

    private final GroupListAdapter.GroupViewHolder holder;
    final GroupListAdapter adapter;

    GroupImageLoadCallback(GroupListAdapter adapter, GroupListAdapter.GroupViewHolder holder) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void a() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
