/*
 * Accepts every member on the current page at once by joining their group ids and sending them in
 * one AcceptMemberTask with "yes".
 */
package com.dalvavel;

import android.util.Log;
import android.view.View;

import module.wall2.AcceptMemberTask;
import module.wall2.ContactItem;

class MemberPendingSendClickListener implements View.OnClickListener {
    final ActivityMemberPending.PendingMembersTask adapter;

    MemberPendingSendClickListener(ActivityMemberPending.PendingMembersTask p) { adapter = p; }

    @Override
    public void onClick(View v) {
        StringBuilder stringBuilder = new StringBuilder();
        // orderKey is rewritten on each pass without the trailing comma, so ids 4 and 7 leave
        // "4,7"; with no members the loop never runs and orderKey keeps its old value.
        for (ContactItem data : adapter.pageData.members) {
            stringBuilder.append(data.groupId).append(",");
            adapter.orderKey = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        }
        AcceptMemberTask memberTask =
                new AcceptMemberTask(adapter.context, adapter.userId, adapter.sessionToken,
                        adapter.groupId, adapter.sortKey, adapter.scopeKey, adapter.typeKey,
                        adapter.statusKey, adapter.showPending, adapter.filterKey,
                        "yes", adapter.orderKey, true);
        memberTask.execute();
        Log.d("String", adapter.orderKey);
    }
}
