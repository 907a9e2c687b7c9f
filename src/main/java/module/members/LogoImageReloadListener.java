/*
 * Hides a Request Pending row's logo spinner when either callback a or b fires; getView shows the
 * spinner just before it passes this object with the row's logo URL.
 */
package module.members;

import android.view.View;

import com.d.a.l;

class LogoImageReloadListener implements l {


    private final MemberListAdapter.MemberViewHolder holder;
    final MemberListAdapter adapter;

    LogoImageReloadListener(MemberListAdapter adapter, MemberListAdapter.MemberViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a() {
        holder.logoProgress.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        holder.logoProgress.setVisibility(View.GONE);
    }
}
