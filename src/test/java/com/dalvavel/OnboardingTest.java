/*
 * Walks the sign-up and onboarding screens against the server store, reading stored fields after
 * each step. The first test goes from login through sign-up and the athlete path. It picks school,
 * sport and graduation year from dialog lists, skips the contact step to reach home, and checks
 * the stored fields and the step counter at each stage. The other tests start at one step with a
 * seeded member and saved user. They cover the recreational choice, the contact step with mobile,
 * carrier, birth date and positions, and the toasts shown when a required pick is left out.
 * TestService.next is given the class of the screen each action should open.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.Map;

import module.auth.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.TestService;

/** A new member signs up from the login screen and goes through the onboarding steps to home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Used to read the default shared preferences after onboarding.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startService() throws Exception {
        server = TestService.start();
    }

    @After
    public void stopService() {
        TestService.stop(server);
    }

    /**
     * Pickers fill their list after the dialog opens, so this waits until the latest dialog is
     * showing with an adapter and more than one row.
     */
    private ListView shownList() {
        TestService.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getAdapter() != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).getCount() > 1);
        // Returns the list of whichever dialog is latest, so it must be called right after the tap
        // that opens the picker.
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
    }

    @Test
    public void signUpThenTheProfileStepsThenHome() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.signupButton.performClick();
        ActivitySignUp signUp = TestService.next(ActivitySignUp.class);
        signUp.firstNameField.setText("Bo");
        signUp.lastNameField.setText("Reed");
        signUp.emailField.setText("bo@club.test");
        signUp.confirmEmailField.setText("bo@club.test");
        signUp.passwordConfirmField.setText("secret1");
        signUp.joinButton.performClick();

        ActivityPage1 page1 = TestService.next(ActivityPage1.class);
        // Later asserts read this same map after further steps, so the test relies on it tracking
        // the stored row.
        Map<String, String> member = server.store.table("users").find("email", "bo@club.test");
        assertEquals("Bo", member.get("firstname"));
        page1.currentAthleteLayout.performClick();

        ActivityCurrentAthelete athlete = TestService.next(ActivityCurrentAthelete.class);
        // Taking the current-athlete path leaves is_recreational at "0".
        assertEquals("0", member.get("is_recreational"));
        athlete.zipEdit.setText("10001");
        athlete.schoolText.performClick();
        ListView schools = shownList();
        // Picks the row at position 1; the stored school below, "Roosevelt High School", comes
        // from that row.
        schools.performItemClick(schools.getChildAt(1), 1, 1);
        athlete.sportText.performClick();
        ListView sports = shownList();
        ((CheckBox) sports.getAdapter().getView(2, null, sports).findViewById(R.id.checkBox1)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        athlete.collegeGradText.performClick();
        ListView years = shownList();
        // The graduation year is taken from the row at position 0.
        years.performItemClick(years.getChildAt(0), 0, 0);
        athlete.signupButton.performClick();

        ActivityCurrentAthelete1 contact = TestService.next(ActivityCurrentAthelete1.class);
        assertEquals("Roosevelt High School", member.get("jobseeker_school_name"));
        assertEquals("Football", member.get("sport"));
        assertEquals("10001", member.get("zipcode"));
        // Skipping the contact step still leads to home.
        contact.skipText.performClick();

        TestService.next(ActivityHome.class);
        // The step counter reads "4" both in the member row and in the local preferences.
        assertEquals("4", member.get("steps"));
        assertEquals("4", PreferenceManager.getDefaultSharedPreferences(app).getString("steps", null));
        // A login screen built after onboarding finishes during setup instead of staying open.
        assertTrue(Robolectric.buildActivity(ActivityLogin.class).setup().get().isFinishing());
    }

    @Test
    public void theRecreationalChoiceIsKeptForTheMemberNamedByEmail() {
        // This member has an email but no saved user type; the choice must still reach the row:
        // steps 1 becomes 2 and is_recreational 0 becomes 1.
        Map<String, String> member = server.store.table("users").add("id", "9", "email", "cy@club.org",
                "user_type", "j", "steps", "1", "is_recreational", "0");
        UserInfo user = new UserInfo();
        user.userId = "9";
        user.email = "cy@club.org";
        SavedUser.save(user);
        Robolectric.buildActivity(ActivityPage1.class).setup().get().recreationalLayout.performClick();
        TestService.next(ActivityCurrentAthelete.class);
        assertEquals("1", member.get("is_recreational"));
        assertEquals("2", member.get("steps"));
    }

    @Test
    public void theContactStepSavesMobileCarrierBirthDateAndPositions() {
        // The member starts at step 3, so finishing the contact step moves it to 4.
        server.store.table("users").add("id", "9", "email", "cy@club.org", "password", "secret1", "firstname", "Cy",
                "lastname", "Ng", "user_type", "j", "image_path", "", "register_date", "2026-01-02", "level", "1",
                "user_point", "0", "steps", "3");
        SavedUser.save("9", "j");
        ActivityCurrentAthelete1 contact = Robolectric.buildActivity(ActivityCurrentAthelete1.class).setup().get();
        contact.mobileEdit.setText("123-456-7890");
        contact.carrierText.performClick();
        ListView carriers = shownList();
        // The first carrier row, position 0, is stored as "1"; likewise the positions row at index
        // 1 below is stored as who_are_you "2".
        carriers.performItemClick(carriers.getChildAt(0), 0, 0);
        contact.birthdateText.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2008, 4, 17);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        contact.whatAreText.performClick();
        ListView positions = shownList();
        ((CheckBox) positions.getAdapter().getView(1, null, positions).findViewById(R.id.checkBox1)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        contact.signupLastButton.performClick();

        TestService.next(ActivityHome.class);
        Map<String, String> member = server.store.user("9");
        assertEquals("123-456-7890", member.get("mobile_number"));
        assertEquals("1", member.get("mobile_carrier"));
        assertEquals("5/17/2008", member.get("birthdate").trim());
        assertEquals("2", member.get("who_are_you"));
        assertEquals("4", member.get("steps"));
    }

    @Test
    public void theProfileStepsAskForWhatIsNotPicked() {
        server.store.table("users").add("id", "9", "email", "cy@club.org", "firstname", "Cy", "user_type", "j");
        SavedUser.save("9", "j");
        ActivityCurrentAthelete athlete = Robolectric.buildActivity(ActivityCurrentAthelete.class).setup().get();
        athlete.zipEdit.setText("10001");
        // Zip only, with no school picked, must stop at a toast.
        athlete.signupButton.performClick();
        assertEquals("Please select school.", ShadowToast.getTextOfLatestToast());

        ActivityCurrentAthelete1 contact = Robolectric.buildActivity(ActivityCurrentAthelete1.class).setup().get();
        contact.mobileEdit.setText("123-456-7890");
        contact.carrierText.performClick();
        ListView carriers = shownList();
        carriers.performItemClick(carriers.getChildAt(0), 0, 0);
        // Mobile and carrier are set but no birth date is picked, so the last step asks for it.
        contact.signupLastButton.performClick();
        assertEquals("Please select birth date.", ShadowToast.getTextOfLatestToast());
    }
}
