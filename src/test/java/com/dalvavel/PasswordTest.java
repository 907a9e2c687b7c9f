/*
 * Exercises the forgot-password, forgot-email and forced password-change screens against a
 * StandInServer. startService seeds one member and keeps the returned row map, which the tests
 * read and write to see what the server stored. The reset helper fills ActivityForgotPass and
 * returns the ActivityForgotPasswordResult that follows it. The forget_password column ties the
 * flows together: a reset for a known address sets it to "1", and signing in while it is "1" leads
 * to ActivityChangePass, whose save stores the new password and puts the column back to "0".
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;
import standin.TestService;

/** A member who lost the password or the e-mail gets them back, and changes a reset password at the next sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Expected titles are read from string resources, so the checks follow the resource text
     * rather than a copy of it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private Map<String, String> member;

    @Before
    public void startService() throws Exception {
        server = TestService.start();
        // The stored mobile number has dashes; the forgot-email test types the same digits without
        // them.
        member = server.store.table("users").add("email", "ann@club.org", "password", "secret1", "firstname", "Ann",
                "lastname", "Lee", "user_type", "j", "image_path", "", "register_date", "2026-01-02", "level", "1",
                "user_point", "0", "steps", "4", "forget_password", "0", "mobile_number", "123-456-7890");
    }

    @After
    public void stopService() {
        TestService.stop(server);
    }

    /**
     * Types the address, taps reset and returns the result screen that TestService.next yields.
     */
    private ActivityForgotPasswordResult reset(String email) {
        ActivityForgotPass forgot = Robolectric.buildActivity(ActivityForgotPass.class).setup().get();
        forgot.emailField.setText(email);
        forgot.resetButton.performClick();
        return TestService.next(ActivityForgotPasswordResult.class);
    }

    @Test
    public void aResetSaysWhetherTheAddressIsKnown() {
        // The unknown address goes first, so the "0" check cannot be affected by the known-address
        // reset that follows.
        assertEquals(app.getString(R.string.forgotpasswordresultfailedtitle), reset("bob@club.org").titleText.getText().toString());
        assertEquals("0", member.get("forget_password"));

        assertEquals(app.getString(R.string.forgotpasswordresultsuccesstitle), reset("ann@club.org").titleText.getText().toString());
        assertEquals("1", member.get("forget_password"));
    }

    @Test
    public void theForgotEmailLinkFindsTheMemberByMobile() {
        ActivityForgotPass forgot = Robolectric.buildActivity(ActivityForgotPass.class).setup().get();
        forgot.findViewById(R.id.tv_forgot_email).performClick();
        ActivityForgotEmail byMobile = TestService.next(ActivityForgotEmail.class);
        // The mobile number is entered as ten bare digits, and the member is still found by the
        // dashed number stored for her.
        byMobile.emailField.setText("1234567890");
        byMobile.sendButton.performClick();
        // The reply comes back asynchronously, so the test waits for an alert dialog before
        // reading its message.
        TestService.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Your email address has been sent to your mobile.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void signingInWithAResetPasswordAsksForANewOneThenGoesHome() {
        // Setting the flag before sign-in is what sends the login to ActivityChangePass instead of
        // home.
        member.put("forget_password", "1");
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.emailInput.setText("ann@club.org");
        login.passwordInput.setText("secret1");
        login.loginButton.performClick();

        ActivityChangePass change = TestService.next(ActivityChangePass.class);
        change.newPasswordField.setText("better1");
        change.confirmPasswordField.setText("better1");
        change.sendButton.performClick();
        TestService.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the confirmation is what moves the member on to ActivityHome.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TestService.next(ActivityHome.class);
        // Both columns are checked only after home is reached, showing that the change was stored
        // during this flow.
        assertEquals("better1", member.get("password"));
        assertEquals("0", member.get("forget_password"));
    }
}
