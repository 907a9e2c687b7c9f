/*
 * Launches ActivityLogin under Robolectric with different saved state and checks where it goes:
 * with nothing saved it stays open with the login form shown, a "steps" preference sends it to a
 * sign-up screen, and a saved user plus the "login" preference sends it to the home or
 * password-change screen depending on forgetPassword.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import module.auth.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes by the saved state: none keeps the login form, a sign-up step or a signed-in user moves on. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityLogin launch() {
        return Robolectric.buildActivity(ActivityLogin.class,
                new Intent(Intent.ACTION_MAIN).setClass(app, ActivityLogin.class)).setup().get();
    }

    /**
     * Writes both the saved UserInfo with id 42 and the "login" preference as "1"; the signed-in
     * tests set both.
     */
    private void saveUser(String forgetPassword) {
        UserInfo user = new UserInfo();
        user.userId = "42";
        user.forgetPassword = forgetPassword;
        SavedUser.save(user);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login", "1").commit();
    }

    @Test
    public void withNoSavedStateTheLoginFormStays() {
        ActivityLogin login = launch();
        assertFalse(login.isFinishing());
        // No next started activity means the launcher routed nowhere.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.input_email).getVisibility());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void anUnfinishedSignUpOpensItsStep() {
        // A "steps" value of "3" routes to ActivityCurrentAthelete1 and finishes the launcher.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("steps", "3").commit();
        ActivityLogin login = launch();
        assertTrue(login.isFinishing());
        assertEquals(ActivityCurrentAthelete1.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGoesHomeOrToThePasswordChange() {
        // forgetPassword "0" leads to ActivityHome.
        saveUser("0");
        assertTrue(launch().isFinishing());
        assertEquals(ActivityHome.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserWithAResetPasswordMustChangeIt() {
        // With forgetPassword "1" the launcher opens ActivityChangePass and passes the user id
        // "42" as the "id" extra.
        saveUser("1");
        launch();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityChangePass.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("id"));
    }
}
