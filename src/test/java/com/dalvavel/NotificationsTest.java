/*
 * Seeds member 42 with thirteen notifications of four kinds, plus one for member 7, then opens the
 * notification list as 42. The first test reads the first page of ten and scrolls to load the
 * other two. It taps one row of each kind to check the screen that starts and its extras, then
 * taps the badge to mark 42's notifications read while member 7's stays unread. The second test
 * adds a notification after the list has loaded and advances the main looper by six seconds, so
 * the screen's check shows a new-notifications button. Tapping that button reloads the list with
 * the new item first.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import module.common.config.LinkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;
import standin.TestService;

/** The notification list: pages from the stand-in, each kind opens its target, and the badge marks all read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Rows may start activities, and tap reads them from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<ActivityNotificationList> screen;

    @Before
    public void start() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Coach", "user_type", "j",
                "image_path", server.address() + "files/bob.png");
        server.store.table("users").add("id", "9", "firstname", "Rita", "lastname", "Hire", "user_type", "r");
        // Nine likes from Bob with refids 101 to 109, dated Jan 1 to Jan 9.
        for (int i = 1; i <= 9; i++) {
            server.store.table("notifications").add("userid", "42", "fromid", "7", "type", "LIKE_POST",
                    "refid", String.valueOf(100 + i), "text", "Bob liked your post " + i, "date", "Jan " + i, "read", "0");
        }
        server.store.table("notifications").add("userid", "42", "fromid", "9", "type", "NEW_RECRUITER_SIGNUP",
                "refid", "", "text", "Rita joined", "date", "Feb 1", "read", "0");
        server.store.table("notifications").add("userid", "42", "fromid", "0", "type", "INVITATION_FOR_GROUP",
                "refid", "3", "text", "You are invited to Runners", "date", "Feb 2", "read", "0");
        server.store.table("notifications").add("userid", "42", "fromid", "7", "type", "CONNECTION_ACCEPTED",
                "refid", "", "text", "Bob accepted your request", "date", "Feb 3", "read", "0");
        // Belongs to member 7; it must still read "0" after 42 marks all read.
        server.store.table("notifications").add("userid", "7", "fromid", "42", "type", "LIKE_POST",
                "refid", "5", "text", "Ann liked your post", "date", "Feb 3", "read", "0");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        // A static flag, reset so that a value set during one test does not leak into the next.
        LinkUtils.isActive = false;
        TestService.stop(server);
    }

    private ActivityNotificationList open() {
        screen = Robolectric.buildActivity(ActivityNotificationList.class).setup();
        return screen.get();
    }

    private Intent tap(ActivityNotificationList list, int position) {
        // A fresh row is inflated for the position, clicked, and the activity it started is
        // returned.
        list.notificationAdapter.getView(position, null, list.listView).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pagesOpensEachKindAndMarksAllRead() {
        ActivityNotificationList list = open();
        // Newest first, so the first page of ten runs from CONNECTION_ACCEPTED (Feb 3) down to the
        // like dated Jan 3.
        TestService.until(() -> list.loadState == 1 && list.notifications.size() == 10);
        View first = list.notificationAdapter.getView(0, null, list.listView);
        assertEquals("Bob accepted your request", ((TextView) first.findViewById(R.id.t1)).getText().toString());
        assertEquals("Send Bob a Message",
                ((TextView) first.findViewById(R.id.text_send_noti_message)).getText().toString());

        list.listView.setSelection(list.listView.getCount() - 1);
        // Runs pending main-thread work so the selection is laid out before the scroll event.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list.listView).getOnScrollListener().onScrollStateChanged(list.listView,
                AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestService.until(() -> list.loadState == 1 && list.notifications.size() == 12);
        // The second page adds the likes from Jan 2 and Jan 1, so index 11 holds "post 1".
        assertEquals("Bob liked your post 1", list.notifications.get(11).message);

        Intent profile = tap(list, 0);
        assertEquals(ActivityOtherProfile.class.getName(), profile.getComponent().getClassName());
        // A CONNECTION_ACCEPTED row opens the sender's profile, passing its fromid "7".
        assertEquals("7", profile.getStringExtra("id"));
        // Row 1 is the group invitation.
        assertEquals(GroupsActivity.class.getName(), tap(list, 1).getComponent().getClassName());
        Intent recruiter = tap(list, 2);
        assertEquals(RecruiterProfileActivity.class.getName(), recruiter.getComponent().getClassName());
        // Row 2 is the recruiter signup and opens that recruiter's profile with fromid "9".
        assertEquals("9", recruiter.getStringExtra("id"));
        Intent comments = tap(list, 3);
        assertEquals(ActivityAllComments.class.getName(), comments.getComponent().getClassName());
        // Row 3 is the newest like, whose refid 109 becomes the post id.
        assertEquals("109", comments.getStringExtra("postid"));

        // Shown first so the test can see the click hide it.
        list.notificationBadgeLayout.setVisibility(View.VISIBLE);
        list.notificationBadgeLayout.performClick();
        assertEquals(View.GONE, list.notificationBadgeLayout.getVisibility());
        // Passes only when every one of 42's rows reads "1" and the list has finished reloading.
        TestService.until(() -> {
            for (Map<String, String> row : server.store.table("notifications").where("userid", "42")) {
                if (!"1".equals(row.get("read"))) {
                    return false;
                }
            }
            return list.loadState == 1;
        });
        assertEquals("0", server.store.table("notifications").where("userid", "7").get(0).get("read"));
    }

    @Test
    public void aNewNotificationShowsOnTheButtonAndReloadsTheList() {
        ActivityNotificationList list = open();
        TestService.until(() -> list.loadState == 1 && list.notifications.size() == 10);
        server.store.table("notifications").add("userid", "42", "fromid", "7", "type", "COMMENT_POST",
                "refid", "120", "text", "Bob commented on your post", "date", "Mar 1", "read", "0");

        // Runs main-looper tasks due within the next six seconds, which is enough for the screen
        // to notice the added row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestService.until(() -> list.newNotificationsButton.getVisibility() == View.VISIBLE);
        // The button counts the one row added since the load.
        assertEquals("1 New Notification", list.newNotificationsButton.getText().toString());
        list.newNotificationsButton.performClick();
        TestService.until(() -> list.loadState == 1 && list.notifications.size() == 10);
        // The reload keeps a page of ten, now led by the newest comment.
        assertEquals("Bob commented on your post", list.notifications.get(0).message);
        // The button hides again once its notifications are shown.
        assertEquals(View.GONE, list.newNotificationsButton.getVisibility());
    }
}
