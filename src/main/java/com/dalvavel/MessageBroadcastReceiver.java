package com.dalvavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Refreshes the message list when we receive a broadcast to do so.
 */
class MessageBroadcastReceiver extends BroadcastReceiver {
    final ActivityMessage activity;

    MessageBroadcastReceiver(ActivityMessage a) { activity = a; }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("BROADCAST RECEIVED : ", "true");
        // Any broadcast restarts loading from offset 0; the intent's contents are not read.
        activity.pageOffset = 0;
        // The previous task is cancelled before the new task replaces the reference.
        if (activity.messageTask != null) {
            activity.messageTask.cancel(true);
        }
        activity.messageTask = activity.new MessageListTask(activity, activity.userId, activity.userType,
                activity.pageOffset);
        activity.messageTask.execute();
    }
}
