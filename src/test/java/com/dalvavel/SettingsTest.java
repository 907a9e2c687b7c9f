/*
 * Each test seeds member 42 in users and as the saved UserInfo. It reaches one settings sub-screen
 * through open(), then polls the server's tables until the member's change arrives. settings()
 * adds a row keyed by userid 42, and the test fills that row with put and polls the same map
 * afterwards. The receiver test drives ActivityDeactivate's lifecycle directly instead of going
 * through open(). The open-network test saves its own UserInfo with a status before opening its
 * screen.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RadioButton;

import java.util.Map;

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.TestService;

/** The settings screen's rows: each sub-screen loads from the stand-in and saves what the member changes. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * The users row for 42; tests put into it before a screen opens and poll it after a change.
     */
    private Map<String, String> member;

    @Before
    public void start() throws Exception {
        server = TestService.start();
        member = server.store.table("users").add("id", "42", "email", "ann@club.org", "firstname", "Ann",
                "lastname", "Lee", "user_type", "j");
        UserInfo user = new UserInfo();
        user.userId = "42";
        user.userType = "j";
        user.email = "ann@club.org";
        SavedUser.save(user);
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /** Opens the settings screen, clicks the row and starts the screen that it asks for. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        // A new ActivitySettings is built on every call, which is what lets the terms test open it
        // three times in a row.
        Robolectric.buildActivity(ActivitySettings.class).setup().get().findViewById(row).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes whatever extras the row put on it into the
        // sub-screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Map<String, String> settings(String table) {
        // Returns the new row's map, which callers fill with put after it is added and later poll
        // for saved values.
        return server.store.table(table).add("userid", "42");
    }

    @Test
    public void emailNotificationsLoadAndSave() {
        Map<String, String> email = settings("email_settings");
        for (String name : new String[] {"receive_connection_requests", "receive_inbox_communications", "job_mail",
                "profile_information", "recommendations"}) {
            email.put(name, "1");
        }
        // The screen is expected to show a stored 0 as checked and a 1 as unchecked:
        // receive_newsletter 0 loads checked, job_mail 1 loads unchecked, and clicking job_mail
        // stores 0.
        email.put("receive_newsletter", "0");
        email.put("comment_mail_status", "daily");
        server.store.table("groups").add("id", "3", "title", "Runners");
        Map<String, String> runner = server.store.table("group_members").add("groupid", "3", "userid", "42",
                "status", "member", "email_notification", "y");

        ActivityEmailNotification screen = open(R.id.relativeLayout5, ActivityEmailNotification.class);
        TestService.until(() -> screen.newsletterSwitch.isChecked() && screen.groupList.getAdapter() != null);
        assertFalse(screen.jobMailSwitch.isChecked());
        screen.jobMailSwitch.performClick();
        TestService.until(() -> "0".equals(email.get("job_mail")));

        View group = screen.groupList.getAdapter().getView(0, null, screen.groupList);
        group.findViewById(0).performClick(); // the adapter ids each row's switch by its position
        // The group row's email_notification starts as "y" and is expected to flip to "n" after
        // the click.
        TestService.until(() -> "n".equals(runner.get("email_notification")));
    }

    @Test
    public void wallCommentEmailsLoadAndSave() {
        settings("email_settings").put("comment_mail_status", "daily");
        ActivityEmailNotificationWallComment screen = open(R.id.relativeLayoutcommentsetting,
                ActivityEmailNotificationWallComment.class);
        // -1 is RadioGroup's id for no checked button, so the wait ends once the loaded value has
        // been applied.
        TestService.until(() -> screen.commentSettingGroup.getCheckedRadioButtonId() != -1);
        // A stored "daily" is expected to check the radio button at index 2.
        assertTrue(((RadioButton) screen.commentSettingGroup.getChildAt(2)).isChecked());

        // Index 3 is expected to mean "weekly"; the save goes through shareView, which also
        // finishes the screen.
        screen.commentSettingGroup.getChildAt(3).performClick();
        screen.shareView.performClick();
        assertTrue(screen.isFinishing());
        TestService.until(() -> "weekly".equals(server.store.table("email_settings").find("userid", "42")
                .get("comment_mail_status")));
    }

    @Test
    public void pushNotificationsLoadAndSave() {
        Map<String, String> push = settings("push_settings");
        for (String name : new String[] {"wall_post", "comment_post", "comment_likes", "connection_request",
                "connection_req_accepted", "group_post", "group_post_likes", "group_post_comment",
                "group_post_comment_likes", "invitation_group", "bonus_points", "new_recruiter", "new_star_level_earn",
                "new_star_earn", "new_badge_earn", "master_notification", "influencer_post"}) {
            push.put(name, "1");
        }
        // The same inverted display as the email screen: likes 0 loads likeSwitch checked, and
        // wall_post 1 loads wallPostSwitch unchecked.
        push.put("likes", "0");
        ActivityPushNotification screen = open(R.id.relativeLayout4, ActivityPushNotification.class);
        TestService.until(() -> screen.likeSwitch.isChecked() && !LinkUtils.isEnabledLogging);
        assertFalse(screen.wallPostSwitch.isChecked());

        screen.wallPostSwitch.performClick();
        TestService.until(() -> "0".equals(push.get("wall_post")) && !LinkUtils.isEnabledLogging);
        // The control switch is expected to check every other switch at once, newBadgeSwitch
        // included, and to save 0 for each; two of the columns are checked.
        screen.controlSwitch.performClick();
        assertTrue(screen.newBadgeSwitch.isChecked());
        TestService.until(() -> "0".equals(push.get("new_badge_earn")) && "0".equals(push.get("influencer_post")));
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentWithText() {
        ActivitySendFeedback screen = open(R.id.relativeLayout11, ActivitySendFeedback.class);
        // An empty input is refused with a toast, and the screen stays open.
        screen.shareButton.performClick();
        assertEquals("Please enter Feedback to send.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The ampersand checks that the text reaches the message column exactly as typed.
        screen.feedbackInput.setText("Great app & friendly people");
        screen.shareButton.performClick();
        assertTrue(screen.isFinishing());
        TestService.until(() -> server.store.table("feedback").find("userid", "42") != null);
        assertEquals("Great app & friendly people", server.store.table("feedback").find("userid", "42").get("message"));
    }

    @Test
    public void deactivatingTheAccountGoesBackToTheLogin() {
        ActivityDeactivate screen = open(R.id.relativeLayoutDeactivate, ActivityDeactivate.class);
        // shareText opens a confirmation dialog, and its positive button starts the deactivation.
        screen.shareText.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek is used here, so the wait does not consume the intent that the next line reads with
        // get.
        TestService.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(ActivityLogin.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After deactivation, the server is expected to have no user 42 left.
        assertNull(server.store.user("42"));
    }

    @Test
    public void leavingTheDeactivateScreenUnregistersItsReceiver() {
        ActivityController<ActivityDeactivate> screen = Robolectric.buildActivity(ActivityDeactivate.class).setup();
        BroadcastReceiver receiver = screen.get().connectivityReceiver;
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The connectivity receiver registered during setup must be found before, and be gone
        // after, pause, stop and destroy.
        assertTrue(shadowOf(app).getReceiversForIntent(change).contains(receiver));
        screen.pause().stop().destroy();
        assertFalse(shadowOf(app).getReceiversForIntent(change).contains(receiver));
    }

    @Test
    public void termsPrivacyAndCopyrightShowTheirPages() {
        // Rows and titles are paired by index, so both arrays must stay the same length and order.
        int[] rows = {R.id.relativeLayout10, R.id.relativeLayout9, R.id.relativeLayout13};
        String[] titles = {"Terms & Conditions", "Privacy Policy", "Copyright Policy"};
        for (int i = 0; i < rows.length; i++) {
            ActivityTerms screen = open(rows[i], ActivityTerms.class);
            assertEquals(titles[i], screen.titleText2.getText().toString());
            // The loaded body is expected to begin with the title shown on the screen.
            TestService.until(() -> screen.bodyText.getText().toString().startsWith(screen.titleText2.getText().toString()));
        }
    }

    @Test
    public void theOpenNetworkSwitchLoadsAndSaves() {
        // With open_network 0 and a saved status of 0, the switch is expected to load checked; the
        // member's click then stores 1.
        member.put("open_network", "0");
        UserInfo user = new UserInfo();
        user.userId = "42";
        user.email = "ann@club.org";
        user.status = "0";
        SavedUser.save(user);
        ActivityOpenNetwork screen = open(R.id.relativeLayout6, ActivityOpenNetwork.class);
        // the load's own check of the switch sends it back once; the member's change follows
        TestService.until(() -> screen.toggle.isChecked() && screen.helper != null
                && screen.helper.getStatus() == BackgroundTask.TaskStatus.FINISHED);
        screen.toggle.performClick();
        TestService.until(() -> "1".equals(member.get("open_network")));
    }

    @Test
    public void theMasterSwitchTurnsTheWallCommentEmailsOffWithTheRest() {
        Map<String, String> email = settings("email_settings");
        for (String name : new String[] {"receive_connection_requests", "receive_inbox_communications", "job_mail",
                "profile_information", "recommendations", "receive_newsletter"}) {
            email.put(name, "0");
        }
        // With every flag 0 and comment emails "Off", both controlSwitch and wallCommentSwitch are
        // expected to load checked.
        email.put("comment_mail_status", "Off");
        ActivityEmailNotification screen = open(R.id.relativeLayout5, ActivityEmailNotification.class);
        TestService.until(() -> screen.controlSwitch.isChecked() && screen.wallCommentSwitch.isChecked());

        // Clicking the master switch is expected to uncheck wall comments as well and to store
        // "immediately" for comment_mail_status.
        screen.controlSwitch.performClick();
        assertFalse(screen.wallCommentSwitch.isChecked());
        TestService.until(() -> "immediately".equals(email.get("comment_mail_status")));
    }
}
