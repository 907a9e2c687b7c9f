/*
 * Signs users in and out through ActivityLogin and ActivityMyProfile against a server that
 * TestService starts before each test and stops after it. startService seeds user 7, whose e-mail
 * and password are what the tests type. signIn fills the form and clicks without waiting, so each
 * test waits itself for the dialog or started activity it expects. Results are checked in three
 * places: the intents the application records, the default shared preferences with UserDatabase,
 * and the server's users table.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import module.database.UserDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TestService;

/** Signing in from the launcher against the stand-in web service. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startService() throws Exception {
        server = TestService.start();
        // The email and password are the credentials signIn is given in the successful test; the
        // other columns give user 7 a full profile.
        server.store.table("users").add("id", "7", "email", "ann@club.example", "password", "secret1",
                "firstname", "Ann", "lastname", "Lee", "user_type", "j", "image_path", "", "register_date", "2026-01-02",
                "level", "1", "user_point", "10", "steps", "4", "forget_password", "0");
    }

    @After
    public void stopService() {
        TestService.stop(server);
    }

    /**
     * Returns straight after the click, while any service call it started is still pending.
     */
    private ActivityLogin signIn(String email, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return login;
    }

    @Test
    public void signingInOffersToRememberThePasswordAndOpensHome() {
        final ActivityLogin login = signIn("ann@club.example", "secret1");
        TestService.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the remember-password offer leads to ActivityHome and to the saved password
        // checked below.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestService.until(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        assertEquals("7", home.getStringExtra("user_id"));
        assertTrue(login.isFinishing());
        assertEquals("secret1", PreferenceManager.getDefaultSharedPreferences(app).getString("password", null));
        // The signed-in user is also stored in UserDatabase, which is opened before reading and
        // closed after.
        UserDatabase db = UserDatabase.getInstance(app);
        db.open();
        assertEquals("Ann", db.getUser().firstName);
        db.close();
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndTheServiceAWrongPassword() {
        ActivityLogin login = signIn("ann@club.example", "");
        // Read with no wait, so the empty-field error is set as the click is handled; it is the
        // last child of passwordLayout.
        TextView error = (TextView) login.passwordLayout.getChildAt(login.passwordLayout.getChildCount() - 1);
        assertEquals("Please enter password.", error.getText().toString());

        signIn("ann@club.example", "wrong");
        TestService.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid email or password.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Neither the refused form nor the wrong password started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signingOutFromTheProfileRemovesTheDeviceAndShowsTheLogin() {
        // A registered device id for user 7; signing out is expected to blank it on the server.
        server.store.user("7").put("regid", "device-token");
        SavedUser.save("7", "j");
        ActivityMyProfile profile = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        profile.findViewById(R.id.txt_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sign_out).performClick();

        // ActivityLogin with EXIT true is started right after the confirm tap, while the server
        // update is awaited separately below.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("EXIT", false));
        TestService.until(() -> "".equals(server.store.user("7").get("regid")));
        UserDatabase db = UserDatabase.getInstance(app);
        db.open();
        // After sign-out the stored user has a null id.
        assertNull(db.getUser().userId);
        db.close();
    }
}
