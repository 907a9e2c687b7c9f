/*
 * Hides a Request Pending row's profile-image spinner when either callback a or b fires. getView's
 * second request for the same URL passes no listener, so only this object hides that spinner.
 */
package module.members;

import android.view.View;

import com.d.a.l;

class ProfileImageReloadListener implements l {

    final MemberListAdapter adapter;
    private final MemberListAdapter.MemberViewHolder holder;

    ProfileImageReloadListener(MemberListAdapter adapter, MemberListAdapter.MemberViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.profileProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.profileProgress.setVisibility(View.GONE);
    }
}
