/*
 * Drives the app's GCMIntentService the way GCM would: every intent goes through
 * GCMBroadcastReceiver, the service start it records is checked and then fed to the service by
 * hand, and the test waits on the users row or the notification manager for the result. start()
 * seeds member 42, saves it as the signed-in user and creates the service, and stop() destroys the
 * service before stopping the server. The single test runs registration, two pushes and
 * unregistration in that order, so each step waits on the state the previous one left.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBroadcastReceiver;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/** Push through the GCM stand-in: the device registers and unregisters with the service, and a push shows a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * The users row for id 42 as returned by add; the test polls its regid entry, so it relies on
     * the server writing into this same map.
     */
    private Map<String, String> member;
    private GCMIntentService service;
    /**
     * Counts deliveries so every onStartCommand call gets a new start id: 1 for the first
     * delivery, 2 for the second, and so on.
     */
    private int starts;

    @Before
    public void start() throws Exception {
        server = TestService.start();
        member = server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        SavedUser.save("42", "j");
        service = Robolectric.buildService(GCMIntentService.class).create().get();
    }

    @After
    public void stop() {
        service.onDestroy();
        TestService.stop(server);
    }

    /** The GCM receiver hands the intent to the app's GCMIntentService, which handles it. */
    private void deliver(Intent intent) {
        new GCMBroadcastReceiver().onReceive(app, intent);
        // Robolectric records the service start made by the receiver instead of running it, so the
        // recorded intent is taken here and handed to the service directly.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
        service.onStartCommand(started, 0, ++starts);
    }

    private Intent push(String type, String title, String id, String persid) {
        // An empty string marks an id the push does not carry: the accepted-connection push below
        // sets only persid, and the comment push sets only id.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type).putExtra("title", title)
                .putExtra("id", id).putExtra("persid", persid);
    }

    @Test
    public void registersShowsPushesAndUnregisters() {
        deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-1"));
        TestService.until(() -> "reg-1".equals(member.get("regid")));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The two types are expected to map through getNotificationTypeCode to different
        // notification ids, so both stay shown and the wait can require exactly 2.
        deliver(push("connection_req_accepted", "Bob accepted your request", "", "7"));
        deliver(push("CommentOnPost", "Bob commented on your post", "55", ""));
        TestService.until(() -> shadowOf(manager).getAllNotifications().size() == 2);
        Notification accepted = shadowOf(manager).getNotification(
                module.common.config.LinkUtils.getNotificationTypeCode("connection_req_accepted"));
        // getSavedIntent recovers the intent wrapped in the PendingIntent, which shows the screen
        // and extra that a tap would open.
        Intent profile = shadowOf(accepted.contentIntent).getSavedIntent();
        assertEquals(ActivityOtherProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("7", profile.getStringExtra("id"));
        Notification comment = shadowOf(manager).getNotification(
                module.common.config.LinkUtils.getNotificationTypeCode("CommentOnPost"));
        Intent comments = shadowOf(comment.contentIntent).getSavedIntent();
        assertEquals(ActivityAllComments.class.getName(), comments.getComponent().getClassName());
        assertEquals("55", comments.getStringExtra("postid"));

        // The unregistered extra is expected to clear regid to an empty string, which is what the
        // final wait checks.
        deliver(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "true"));
        TestService.until(() -> "".equals(member.get("regid")));
    }
}
