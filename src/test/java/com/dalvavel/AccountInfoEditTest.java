/*
 * Drives ActivityAccountInfo under Robolectric against the server from TestService.start, whose
 * users table holds one row for the signed-in user. Each test edits a section, clicks its save
 * button, then either reads the refusal from a dialog or a field error, or waits for the screen to
 * finish and restart itself before checking the row. A fresh server per test keeps each test's row
 * values independent.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TestService;

/** The account screen: each section's save goes through the stand-in; its field checks refuse and say so. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoEditTest {

    private StandInServer server;
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = TestService.start();
        // The tests read this row map after each save to see what the server stored, so they rely
        // on it reflecting later writes; "secret1" is the password the saves must quote.
        user = server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee",
                "email", "ann@example.com", "password", "secret1", "user_type", "j");
        // Signs in as id 42 with type "j", matching the row above, so the screen edits that row.
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    private static ActivityAccountInfo open() {
        return Robolectric.buildActivity(ActivityAccountInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityAccountInfo.class)).setup().get();
    }

    /**
     * A successful save is observed as the screen finishing and starting a new
     * ActivityAccountInfo; waiting on isFinishing first lets the next-started-activity check see
     * that restart.
     */
    private static void reopened(ActivityAccountInfo screen) {
        TestService.until(screen::isFinishing);
        assertEquals(ActivityAccountInfo.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nameChangeNeedsTheRightPassword() {
        ActivityAccountInfo screen = open();

        screen.editNameButton.performClick();
        screen.firstNameEdit.setText("Anna");
        screen.lastNameEdit.setText("Lee-Smith");
        screen.passwordNameEdit.setText("wrong1");
        screen.saveNameButton.performClick();
        // The dialog is the refusal signal; once it appears the row must still hold the old first
        // name.
        TestService.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Ann", user.get("firstname"));

        // Retries on the same screen; the name fields still hold the values typed for the refused
        // attempt.
        screen.passwordNameEdit.setText("secret1");
        screen.saveNameButton.performClick();

        reopened(screen);
        assertEquals("Anna", user.get("firstname"));
        assertEquals("Lee-Smith", user.get("lastname"));
    }

    @Test
    public void emailAndPasswordChangesRefuseBadInputAndSaveGoodInput() {
        ActivityAccountInfo screen = open();

        screen.newEmailEdit.setText("ann@nowhere");
        screen.confirmEmailEdit.setText("ann@nowhere");
        screen.passwordEmailEdit.setText("secret1");
        screen.saveEmailButton.performClick();
        // The malformed address is refused with an error set on the field itself, not a dialog.
        assertEquals("Please enter a valid email address.", screen.newEmailEdit.getError().toString());
        screen.newPasswordEdit.setText("abc");
        screen.confirmPasswordEdit.setText("abc");
        screen.passwordPasswordEdit.setText("secret1");
        screen.savePasswordButton.performClick();
        // Three characters fall short of the six-character minimum named in the error.
        assertEquals("Your password must contain at least six characters.",
                screen.newPasswordEdit.getError().toString());

        // Only the new and confirm fields change; passwordPasswordEdit still holds "secret1" from
        // the refused attempt.
        screen.newPasswordEdit.setText("better#1");
        screen.confirmPasswordEdit.setText("better#1");
        screen.savePasswordButton.performClick();
        reopened(screen);
        assertEquals("better#1", user.get("password"));

        // The first screen has finished, so a new one is opened; authenticating the email change
        // with "better#1" shows the password save took effect.
        ActivityAccountInfo again = open();
        again.newEmailEdit.setText("ann@mail.com");
        again.confirmEmailEdit.setText("ann@mail.com");
        again.passwordEmailEdit.setText("better#1");
        again.saveEmailButton.performClick();
        reopened(again);
        assertEquals("ann@mail.com", user.get("email"));
    }

    @Test
    public void addressAndGenderSave() {
        ActivityAccountInfo screen = open();

        screen.address1Edit.setText("12 Main St");
        screen.address2Edit.setText("Apt 4");
        screen.cityEdit.setText("New York");
        screen.zipEdit.setText("10001");
        screen.saveAddressButton.performClick();
        reopened(screen);
        // The two address lines are stored under the columns address and m_address2, and the zip
        // under postalcode.
        assertEquals("12 Main St", user.get("address"));
        assertEquals("Apt 4", user.get("m_address2"));
        assertEquals("10001", user.get("postalcode"));

        ActivityAccountInfo again = open();
        // Waits for the saved address to be loaded back into the reopened screen before checking
        // city and zip.
        TestService.until(() -> again.address1Edit.getText().toString().equals("12 Main St"));
        assertEquals("New York", again.cityEdit.getText().toString());
        assertEquals("10001", again.zipEdit.getText().toString());
        again.genderEdit.performClick();
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Picks row 1 of the gender picker dialog, which the assertions below expect to be saved
        // as "F" in both gender and jobseeker_gender.
        rows.performItemClick(null, 1, 1);
        // Runs the main looper's pending work from the pick before saving.
        shadowOf(Looper.getMainLooper()).idle();
        again.saveGenderButton.performClick();
        reopened(again);
        assertEquals("F", user.get("gender"));
        assertEquals("F", user.get("jobseeker_gender"));
    }
}
