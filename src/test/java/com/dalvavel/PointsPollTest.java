/*
 * Checks how ActivityBase.UserPointsTask handles a points reply once it is parsed. Each test
 * serves one JSON reply from a ReplyServer and parses it with UserPointsRequest. It stores the
 * result in the task's userResult field and calls onPostExecute directly, without running the task
 * in the background. The setup signs in user 42, sets the "start" preference and builds the frame.
 * The tests then check the three outcomes of a reply: a promo dialog, the filled badge and name,
 * or a sign-out to the login screen.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import module.common.config.LinkUtils;
import module.common.dialog.PromoDialog;
import module.common.endpoint.ReplyServer;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.request.ServiceRequest;
import module.database.UserDatabase;
import module.userpoints.UserPointsRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The frame's points poll (GETUSERPOINTS): the server's reply shows the update prompt, fills the
 * badges, or signs a suspended user out.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsPollTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityBase frame;

    @Before
    public void signedInFrame() {
        // Signs in user 42 with type "j", the same id and type that poll passes to UserPointsTask.
        SavedUser.save("42", "j");
        // The suspended-user test expects this "start" value to be gone afterwards. commit writes
        // it at once, so it is in place before the frame is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("start", "1").commit();
        frame = Robolectric.buildActivity(ActivityBase.class).setup().get();
        // LinkUtils.settings is static and survives between tests in the same run, so it is reset
        // once the frame exists.
        LinkUtils.settings = null;
    }

    /**
     * Sends the request to a local ReplyServer that answers 200 with {"responseData":
     * <responseData>}. The parsed reply is placed in task.userResult before onPostExecute runs.
     * The server is closed when the try block ends, which comes after parsing has finished, so
     * closing it cannot affect the result.
     */
    private void poll(String responseData) throws Exception {
        UserPointsRequest api = new UserPointsRequest();
        ServiceRequest request = api.sendRequest(new HashMap<ValueProvider, String>());
        ActivityBase.UserPointsTask task = frame.new UserPointsTask(app, "42", "j");
        try (ReplyServer server = new ReplyServer(200, "{\"responseData\":" + responseData + "}")) {
            // Redirects the request to the reply server, so parseUserPoints reads the canned body
            // instead of the real endpoint.
            request.setUrl(server.local(request.getUrl()));
            task.userResult = api.parseUserPoints(request);
        }
        // The argument is null. The reply reaches the task only through userResult, which was set
        // above.
        task.onPostExecute(null);
    }

    @Test
    public void aNewAppVersionShowsThePrompt() throws Exception {
        // The key is spelled is_letest_app, exactly as the reply carries it. A value of "1"
        // together with the title, description, link and caption leads to the prompt.
        poll("{\"points\":\"10\",\"is_letest_app\":\"1\",\"title\":\"New version\",\"description\":\"Update now\","
                + "\"app_link_android\":\"https://store.example/app\",\"button_caption\":\"Update\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PromoDialog);
        assertTrue(dialog.isShowing());
        assertEquals("New version", ((TextView) dialog.findViewById(R.id.txt_promo_title)).getText().toString());
        assertEquals("Update now", ((TextView) dialog.findViewById(R.id.txt_promo_message)).getText().toString());
    }

    @Test
    public void theCountersFillTheBadges() throws Exception {
        poll("{\"points\":\"10\",\"wallpost_counter\":\"150\",\"firstname\":\"Ann\",\"lastname\":\"Lee\"}");
        // The reply has no is_letest_app, so no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, frame.homeBadgeLayout.getVisibility());
        // A wallpost_counter of 150 is shown as "99+", so the badge caps its text instead of
        // showing the full count.
        assertEquals("99+", frame.homeCountText.getText().toString());
        // userNameView is static on ActivityBase. It shows firstname and lastname joined by one
        // space.
        assertEquals("Ann Lee", ActivityBase.userNameView.getText().toString());
    }

    @Test
    public void aSuspendedUserIsSignedOut() throws Exception {
        poll("{\"points\":\"10\",\"is_suspended\":\"1\"}");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        // The login screen is started with EXIT set to true.
        assertTrue(login.getBooleanExtra("EXIT", false));
        UserDatabase db = UserDatabase.getInstance(app);
        db.open();
        // After the sign-out, the database still returns a user object, but its userId is null.
        assertNull(db.getUser().userId);
        db.close();
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("start", null));
    }
}
