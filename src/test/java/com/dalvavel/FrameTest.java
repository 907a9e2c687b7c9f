/*
 * Robolectric tests of ActivityBase, the frame built around every screen, each against a freshly
 * started server with user 42 signed in. The tests cover the side menu in its saved order and
 * where each tab and the search lead. They also cover the badges filled by the points poll, the
 * sign-out of a suspended member, the update dialog driven by the app_update table, and the
 * offline banner. Before every test the setup saves the user, sets the "start" preference and
 * resets the static LinkUtils fields, so that no value carries over from one test to the next.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import module.common.config.LinkUtils;
import module.common.dialog.PromoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandInServer;
import standin.TestService;

/**
 * The frame around the screens (ActivityBase) against the stand-in: the side menu in its saved order,
 * the footer tabs and search; the points poll's badges, the suspended member signed out; the update
 * prompt from the server time; the offline banner.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /**
     * Robolectric's application, whose shadow records the activities that clicks start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void signedIn() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        SavedUser.save("42", "j");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("start", "1").commit();
        LinkUtils.settings = null;
        LinkUtils.isActive = true; // as at the app's start; the notifications tab clears it
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    private ActivityBase frame() {
        return Robolectric.buildActivity(ActivityBase.class).setup().get();
    }

    /**
     * Consumes the next recorded start, so each call matches the next click in order.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuKeepsItsSavedOrderAndTheTabsOpenTheirScreens() {
        // The saved order puts Groups first. The one group where 42 is "invited" makes that row
        // read "Groups (1)".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("menu", "Groups,Network,Contacts").commit();
        server.store.table("group_members").add("groupid", "3", "userid", "42", "status", "invited");
        ActivityBase frame = frame();
        // The main looper is advanced by 500 ms on every check so that posted and delayed work
        // runs until the menu list has an adapter.
        TestService.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return frame.dynamicMenuList.getAdapter() != null;
        });
        assertEquals("Ann Lee", ActivityBase.userNameView.getText().toString());
        frame.menuIcon.performClick();
        assertTrue(frame.slidingMenu.c());
        View first = frame.dynamicMenuList.getAdapter().getView(0, null, frame.dynamicMenuList);
        assertEquals("Groups (1)", ((TextView) first.findViewById(R.id.menu_text)).getText().toString());
        frame.dynamicMenuList.performItemClick(first, 0, 0);
        assertEquals(GroupsActivity.class.getName(), next());
        frame.settingsLayout.performClick();
        assertEquals(ActivitySettings.class.getName(), next());
        frame.profileLayout.performClick();
        assertEquals(ActivityMyProfile.class.getName(), next());
        frame.searchEdit.performClick();
        assertEquals(SearchCategoryActivity.class.getName(), next());
        frame.messagesLayout.performClick();
        // The messages tab passes the signed-in id in "user_id".
        Intent messages = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMessage.class.getName(), messages.getComponent().getClassName());
        assertEquals("42", messages.getStringExtra("user_id"));
        frame.notificationLayout.performClick();
        assertEquals(ActivityNotificationList.class.getName(), next());
    }

    @Test
    public void thePollFillsTheBadgesFromTheService() {
        // 120 unread messages show as "99+". With one unread and one read notification, that badge
        // shows "1", and the home badge stays GONE.
        for (int i = 0; i < 120; i++) {
            server.store.table("messages").add("from", "7", "to", "42", "read", "0", "deleted_by", "");
        }
        server.store.table("notifications").add("userid", "42", "fromid", "7", "read", "0");
        server.store.table("notifications").add("userid", "42", "fromid", "7", "read", "1");
        ActivityBase frame = frame();
        TestService.until(() -> frame.messagesBadgeLayout.getVisibility() == View.VISIBLE);
        assertEquals("99+", frame.messageCountText.getText().toString());
        assertEquals(View.VISIBLE, frame.notificationBadgeLayout.getVisibility());
        assertEquals("1", frame.notificationCountText.getText().toString());
        assertEquals(View.GONE, frame.homeBadgeLayout.getVisibility());
    }

    @Test
    public void aSuspendedMemberIsSignedOut() {
        // Marking the stored user suspended makes the frame start ActivityLogin with EXIT set to
        // true.
        server.store.user("42").put("is_suspended", "1");
        frame();
        TestService.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("EXIT", false));
    }

    @Test
    public void aNewVersionPromptsAndTheBannerShowsOffline() {
        // An app_update row with is_letest_app "1" makes the frame show a PromoDialog titled from
        // the row.
        server.store.table("app_update").add("title", "New version", "description", "Update now",
                "app_link_android", "https://store.example/app", "is_letest_app", "1", "button_caption", "Update");
        ActivityBase frame = frame();
        TestService.until(() -> ShadowDialog.getLatestDialog() instanceof PromoDialog);
        assertEquals("New version",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_promo_title)).getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity broadcast handled on the idled main looper
        // shows errorLayout. A connected Wi-Fi network then hides it again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, frame.errorLayout.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, frame.errorLayout.getVisibility());
    }
}
