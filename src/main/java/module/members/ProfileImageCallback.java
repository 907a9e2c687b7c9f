/*
 * Hides a Connect row's profile-image spinner when either callback a or b fires; getView shows the
 * spinner just before it passes this object with the row's image URL.
 */
package module.members;

import android.view.View;

import com.d.a.l;

class ProfileImageCallback implements l {

    final MemberListAdapter adapter;
    private final MemberListAdapter.MemberViewHolder holder;

    ProfileImageCallback(MemberListAdapter adapter, MemberListAdapter.MemberViewHolder holder) {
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
