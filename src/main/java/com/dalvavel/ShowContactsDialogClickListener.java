/*
 * Builds and shows a title-less dialog with a transparent background that lists users. It inflates
 * a non-selectable footer and wraps the shared profile.list in a UserListAdapter. It then starts
 * the first ConnectionsTask at the current tempCounter3. Later pages come from
 * ContactsListScrollListener. Both the close button and cancelling the dialog run
 * CloseContactsDialogClickListener, which resets the offset, the has-more flag and the list.
 */
package com.dalvavel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import module.profile2.UserListAdapter;

class ShowContactsDialogClickListener implements View.OnClickListener {
    final ActivityOtherProfile.ProfileDetailsTask holder;

    ShowContactsDialogClickListener(ActivityOtherProfile.ProfileDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View arg0) {
        Dialog dialog = new Dialog(holder.profile);
        // The platform requires window features to be requested before setContentView, so this
        // call must stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_contacts);
        dialog.show();

        TextView txt = (TextView) dialog.findViewById(R.id.tv_header);
        txt.setText("USERS");

        ImageButton btn = (ImageButton) dialog.findViewById(R.id.imageButton_close);
        TextView noUser = (TextView) dialog.findViewById(R.id.textView_no_user);
        ListView list = (ListView) dialog.findViewById(R.id.listView_contacts);

        View loadmore = holder.profile.inflater.inflate(R.layout.footer_layout, null, false);
        // Passing false for isSelectable keeps the footer from being picked; the same view is
        // handed to every ConnectionsTask.
        list.addFooterView(loadmore, null, false);

        // The adapter wraps the shared profile.list, which the close listener clears.
        UserListAdapter listAdapter = new UserListAdapter(holder.profile, holder.profile.list);
        list.setAdapter(listAdapter);

        // The first page uses tempCounter3 as it stands, which is 0 after an earlier close.
        holder.profile.new ConnectionsTask(holder.profile, list,
                holder.profile.authKey, holder.profile.profileData.primarySport,
                loadmore, listAdapter,
                holder.profile.tempCounter3, noUser, true).execute();

        list.setOnScrollListener(new ContactsListScrollListener(this, list, loadmore, listAdapter, noUser));
        final CloseContactsDialogClickListener closeListener = new CloseContactsDialogClickListener(this, dialog);
        btn.setOnClickListener(closeListener);
        // A back-press cancel runs the same close logic as the button, so paging state is reset
        // either way.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                closeListener.onClick(btn);
            }
        });
    }
}
