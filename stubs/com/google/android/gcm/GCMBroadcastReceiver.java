// Stand-in for the push-messaging client's receiver (com.google.android.gcm.GCMBroadcastReceiver,
// declared in the manifest): it hands each RECEIVE or REGISTRATION broadcast on to the app's
// GCMIntentService, in the app's own package.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(intent);
        service.setClassName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
        context.startService(service);
    }
}
