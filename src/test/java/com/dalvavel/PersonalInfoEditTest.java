/*
 * Tests the personal-info editors (ActivityPersonalInfo, ActivityPersonalInfo2, their
 * _Recreational forms and ActivityInternationalPersonalInfo) together with ActivityMyProfile
 * against a StandInServer. signIn seeds member 42, keeps the row map in user, and fills
 * LinkUtils.connections with one sport, Basketball, which the saves carry into the
 * jobseeker_sports table. Each test builds a screen from profileExtras or its own intent, fills
 * its fields and chooses from its list dialogs through pickRow. It then waits for the screen to
 * finish or start the next screen, or waits in saved for the save to reach the row, and reads the
 * stored columns. The validation tests read the toast that a screen shows instead of saving.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import module.auth.UserInfo;
import module.common.config.LinkUtils;
import module.common.model.ApiResponse;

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

/** The personal-info screens save through the stand-in, which keeps the values for the profile. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoEditTest {

    /**
     * Created in signIn for every test; one test closes it early and sets it to null.
     */
    private StandInServer server;
    /**
     * The stored row of member 42; the tests read the columns the saves write into it.
     */
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = TestService.start();
        user = server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee",
                "email", "ann@example.com", "user_type", "j");
        SavedUser.save("42", "j");
        ApiResponse basketball = new ApiResponse();
        basketball.id = "2";
        basketball.name = "Basketball";
        // LinkUtils.connections and notifications are static, so they are set again for every
        // test. The one entry, id "2" named Basketball, is the value later found in
        // jobseeker_sports.
        LinkUtils.connections = new ArrayList<>(java.util.Arrays.asList(basketball));
        LinkUtils.notifications = new ArrayList<>();
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /** The extras that the profile's edit icon gives (PersonalInfoClickListener). */
    private static Intent profileExtras(Class<?> screen) {
        // A US member with school and degree id "1", zip 10001 and birth date 03-07-1990; the
        // blank extras leave those fields unset. The birth date is the value later seen carried on
        // to the second step.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("collegeid", "1")
                .putExtra("collegename", "Lincoln High School").putExtra("gradmonth", "5")
                .putExtra("gradyear", "2020").putExtra("postalcode", "10001").putExtra("degreeid", "1")
                .putExtra("degree", "High School Diploma").putExtra("job", "Assistant Coach")
                .putExtra("company", "City Gym").putExtra("pastexp", "").putExtra("location", "New York, NY")
                .putExtra("gender", "F").putExtra("ethnicity", "").putExtra("bdate", "03-07-1990")
                .putExtra("phone", "").putExtra("career", "").putExtra("second", "").putExtra("country", "USA")
                .putExtra("city", "").putExtra("state", "").putExtra("countryid", "1");
    }

    /** Waits for a save that goes on without closing the screen: its script writes the school id last. */
    private void saved() {
        // The check runs while holding server.store's monitor, so it never reads the row while
        // other code that synchronizes on the store is writing it.
        TestService.until(() -> {
            synchronized (server.store) {
                return user.containsKey("jobseeker_school_id");
            }
        });
    }

    /**
     * Picks a row of the latest list dialog once its data has loaded. The adapter count includes
     * footers, so for pickRow(2) with one footer it waits for a count above 3, that is three data
     * rows. Idling the main looper then runs the work the click posts, such as closing the dialog.
     */
    private static void pickRow(int row) {
        final ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        TestService.until(() -> rows.getAdapter().getCount() > row + rows.getFooterViewsCount());
        rows.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalInfoLooksUpTheZipAndSaves() {
        // country_name USA makes the profile later show the city in the US form.
        user.put("country_name", "USA");
        ActivityPersonalInfo screen = Robolectric.buildActivity(ActivityPersonalInfo.class,
                profileExtras(ActivityPersonalInfo.class)).setup().get();

        // Typing a zip starts a lookup; the test waits for the city and state it returns before
        // going on.
        screen.locationEdit.setText("90210");
        TestService.until(() -> screen.zipText.getText().toString().equals("Beverly Hills, CA"));
        screen.companyEdit.setText("Beach Club");
        screen.saveText.performClick();

        // Success both finishes the screen and sets RESULT_OK, and the columns are read only after
        // that.
        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("90210", user.get("jobseeker_postalcode"));
        assertEquals("Beach Club", user.get("jobseeker_company"));
        // The school name and id come unchanged from the extras the profile passed in.
        assertEquals("Lincoln High School", user.get("jobseeker_school_name"));
        assertEquals("1", user.get("jobseeker_school_id"));
        assertEquals("Basketball", server.store.table("jobseeker_sports").find("userid", "42").get("value"));
        // The reloaded profile shows the state before the city, joined by a dash.
        assertEquals("CA-Beverly Hills", profile().cityText.getText().toString());
    }

    /**
     * Builds the member's own profile and waits for its load, as open does for other members.
     */
    private ActivityMyProfile profile() {
        ActivityMyProfile profile = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        TestService.until(() -> profile.loadingFrame.getVisibility() == View.GONE);
        return profile;
    }

    @Test
    public void theProfileHandsTheRecreationalEditorTheCompetitionLevelNotThePointsLevel() {
        // level 5 and the competition level Amateur differ, so the extra shows which of the two
        // the profile hands on.
        user.put("level", "5");
        user.put("jobseeker_competition_level", "Amateur");
        UserInfo me = new UserInfo();
        me.userId = "42";
        // recreational "1" is what makes the edit icon start the _Recreational editor.
        me.recreational = "1";
        SavedUser.save(me);
        ActivityMyProfile profile = profile();
        profile.editFrame.performClick();
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActivityPersonalInfo_Recreational.class.getName(), editor.getComponent().getClassName());
        assertEquals("Amateur", editor.getStringExtra("level"));
    }

    @Test
    public void internationalAddressGoesOnToTheSecondStep() {
        ActivityPersonalInfo screen = Robolectric.buildActivity(ActivityPersonalInfo.class,
                profileExtras(ActivityPersonalInfo.class)).setup().get();

        // Switches to the international form and opens the country list; row 2 is the one stored
        // as Mexico with id "3".
        screen.internationalText.performClick();
        screen.countryLayout.performClick();
        pickRow(2);
        screen.cityEdit.setText("Mexico City");
        screen.stateEdit.setText("CDMX");
        screen.zipEdit.setText("CP 06000");
        screen.nextButton.performClick();

        // The next step starts before the save is known to be done, which is why the test waits in
        // saved before reading the row.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPersonalInfo2.class.getName(), next.getComponent().getClassName());
        assertEquals("03-07-1990", next.getStringExtra("bdate"));
        saved();
        assertEquals("Mexico City", user.get("jobseeker_city"));
        assertEquals("Mexico", user.get("country_name"));
        assertEquals("3", user.get("country_id"));
        assertEquals("CP 06000", user.get("jobseeker_postalcode"));
    }

    @Test
    public void secondStepSavesGenderBirthDateAndMobileThenShowsTheProfile() {
        ActivityPersonalInfo2 screen = Robolectric.buildActivity(ActivityPersonalInfo2.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPersonalInfo2.class).putExtra("gender", "F")
                        .putExtra("ethnicity", "").putExtra("bdate", "03-07-1990").putExtra("phone", "")
                        .putExtra("career", "").putExtra("second", "")).setup().get();

        // Gender row 0 and ethnicity row 1 are the values the profile later hands back as M and
        // Asian.
        screen.genderLayout.performClick();
        pickRow(0);
        screen.ethnicityLayout.performClick();
        pickRow(1);
        screen.mobileEdit.setText("5551234567");
        // Ten bare digits are refused with a toast; the same number with dashes is accepted.
        screen.saveText.performClick();
        assertEquals("Please enter a valid mobile number.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.mobileEdit.setText("555-123-4567");
        // Carrier row 0 is the value stored as AT&T.
        screen.carrierLayout.performClick();
        pickRow(0);
        screen.secondEmailEdit.setText("ann@second.example");
        screen.saveText.performClick();

        // The save opens ActivityMyProfile; its load must end before the contact-info dialog shows
        // the second e-mail.
        ActivityMyProfile profile = TestService.next(ActivityMyProfile.class);
        TestService.until(() -> profile.loadingFrame.getVisibility() == View.GONE);
        profile.contactInfoFrame.performClick();
        assertEquals("AT&T", user.get("mobile_carrier"));
        assertEquals("Email 2: ann@second.example", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.txt_email2)).getText().toString().trim());
        // the profile hands its values back to the editor as the editor reads them
        profile.editFrame.performClick();
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals("M", editor.getStringExtra("gender"));
        assertEquals("Asian", editor.getStringExtra("ethnicity"));
        assertEquals("03-07-1990", editor.getStringExtra("bdate"));
    }

    @Test
    public void aRecreationalSecondStepThatDoesNotGoOutStaysOnTheScreen() {
        ActivityPersonalInfo2_Recreational screen = Robolectric.buildActivity(ActivityPersonalInfo2_Recreational.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPersonalInfo2_Recreational.class)
                        .putExtra("gender", "F").putExtra("collegeid", "1").putExtra("collegename", "Lincoln High School")
                        .putExtra("degree", "Bachelor").putExtra("degreeid", "3")).setup().get();
        // Closing the server before the tap makes the save's request fail; the field is nulled so
        // the closed server is not used again.
        TestService.close(server);
        server = null;

        screen.saveText.performClick();

        // Waits for either outcome, then checks that it was the error dialog and that no screen
        // was started.
        TestService.until(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
        assertEquals("Failed to read. Please contact support",
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void recreationalInfoSavesThePursuitAndGoesOnToTheSecondStep() {
        ActivityPersonalInfo_Recreational screen = Robolectric.buildActivity(ActivityPersonalInfo_Recreational.class,
                profileExtras(ActivityPersonalInfo_Recreational.class).putExtra("sport", "Running")
                        .putExtra("level", "Amateur").putExtra("train", "Central Park")).setup().get();

        // An empty location is refused with a toast; the five-digit code 73301 is then accepted.
        screen.locationEdit.setText("");
        screen.nextButton.performClick();
        assertEquals("You must enter a location to continue.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.locationEdit.setText("73301");
        screen.jobTitleEdit.setText("Head Coach");
        screen.nextButton.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPersonalInfo2_Recreational.class.getName(), next.getComponent().getClassName());
        assertEquals("Lincoln High School", next.getStringExtra("collegename"));
        saved();
        assertEquals("Running", user.get("jobseeker_primary_sport"));
        assertEquals("Amateur", user.get("jobseeker_competition_level"));
        assertEquals("Central Park", user.get("jobseeker_you_train"));
        assertEquals("73301", user.get("jobseeker_postalcode"));
        // The birth date from the extras is saved by this first step as well, not only by the
        // second.
        assertEquals("03-07-1990", user.get("jobseeker_birthdate"));
        assertEquals("Head Coach", user.get("jobseeker_title"));
    }

    @Test
    public void recreationalSecondStepSavesTheCollegeAndGenderThenShowsTheProfile() throws Exception {
        ActivityPersonalInfo2_Recreational screen = Robolectric.buildActivity(ActivityPersonalInfo2_Recreational.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPersonalInfo2_Recreational.class)
                        .putExtra("gender", "").putExtra("ethnicity", "").putExtra("bdate", "03-07-1990")
                        .putExtra("phone", "").putExtra("career", "").putExtra("second", "").putExtra("collegeid", "1")
                        .putExtra("collegename", "Lincoln High School").putExtra("degree", "Bachelor")
                        .putExtra("degreeid", "3")).setup().get();

        // Gender row 1 is stored as F and college row 2 as State University with school id "3";
        // the degree stays the Bachelor from the extras.
        screen.genderLayout.performClick();
        pickRow(1);
        screen.collegeLayout.performClick();
        pickRow(2);
        // a member's pause after the pick: the field's search waits 300 ms, the pick's reset 500 ms
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.saveText.performClick();

        // The save leads straight to ActivityMyProfile, so the test waits for that start rather
        // than for the screen to finish.
        TestService.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ActivityMyProfile.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("F", user.get("jobseeker_gender"));
        assertEquals("State University", user.get("jobseeker_school_name"));
        assertEquals("3", user.get("jobseeker_school_id"));
        assertEquals("Bachelor", user.get("jobseeker_degree"));
        // The empty ethnicity extra is stored as an empty string.
        assertEquals("", user.get("jobseeker_ethnicity"));
    }

    @Test
    public void internationalScreenSavesTheMembersAddressAndEducation() {
        ActivityInternationalPersonalInfo screen = Robolectric.buildActivity(ActivityInternationalPersonalInfo.class,
                profileExtras(ActivityInternationalPersonalInfo.class).putExtra("country", "Mexico")
                        .putExtra("countryid", "3").putExtra("city", "Mexico City").putExtra("state", "CDMX")
                        .putExtra("postalcode", "06000")).setup().get();
        // The college picker's label shows the school name from the extras before anything is
        // chosen.
        assertEquals("Lincoln High School", screen.collegeText.getText().toString());

        screen.companyInput.setText("Club Mexico");
        screen.saveText.performClick();

        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Mexico", user.get("country_name"));
        assertEquals("3", user.get("country_id"));
        assertEquals("Mexico City", user.get("jobseeker_city"));
        assertEquals("06000", user.get("jobseeker_postalcode"));
        assertEquals("Club Mexico", user.get("jobseeker_company"));
        assertEquals("Lincoln High School", user.get("jobseeker_school_name"));
        // The degree is saved from the extras, not chosen on this screen.
        assertEquals("High School Diploma", user.get("jobseeker_degree"));
        assertEquals("Basketball", server.store.table("jobseeker_sports").find("userid", "42").get("value"));
    }

    @Test
    public void fieldsLeftUnpickedAreAskedFor() {
        // With no level and an empty birth date, the checks come in order: the level first, then
        // the day, then a missing country once the international form is on.
        ActivityPersonalInfo_Recreational recreational = Robolectric.buildActivity(ActivityPersonalInfo_Recreational.class,
                profileExtras(ActivityPersonalInfo_Recreational.class).putExtra("sport", "Running").putExtra("bdate", ""))
                .setup().get();
        recreational.nextButton.performClick();
        assertEquals("You must enter a competition level to continue.", ShadowToast.getTextOfLatestToast());
        recreational.levelLayout.performClick();
        pickRow(0);
        recreational.saveText.performClick();
        assertEquals("Please select day.", ShadowToast.getTextOfLatestToast());
        recreational.internationalText.performClick();
        recreational.saveText.performClick();
        assertEquals("Please select a country.", ShadowToast.getTextOfLatestToast());

        // An empty graduation month is asked for first on the main editor, and the country after
        // the international switch.
        ActivityPersonalInfo info = Robolectric.buildActivity(ActivityPersonalInfo.class,
                profileExtras(ActivityPersonalInfo.class).putExtra("gradmonth", "")).setup().get();
        info.saveText.performClick();
        assertEquals("Please select month.", ShadowToast.getTextOfLatestToast());
        info.internationalText.performClick();
        info.saveText.performClick();
        assertEquals("Please select a country.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldsLeftUnpickedAreNotSentAsTheirLabels() {
        // Built with no extras, so every picker still shows its label; the save must store empty
        // strings, not those labels.
        ActivityPersonalInfo2 second = Robolectric.buildActivity(ActivityPersonalInfo2.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPersonalInfo2.class)).setup().get();
        second.saveText.performClick();
        TestService.until(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals("", user.get("jobseeker_gender"));
        assertEquals("", user.get("jobseeker_ethnicity"));

        ActivityInternationalPersonalInfo international = Robolectric.buildActivity(ActivityInternationalPersonalInfo.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityInternationalPersonalInfo.class)
                        .putExtra("country", "Mexico").putExtra("countryid", "3")).setup().get();
        // Only a country is given, so the school name and graduation month must also be stored
        // empty.
        international.saveText.performClick();
        TestService.until(international::isFinishing);
        assertEquals("", user.get("jobseeker_school_name"));
        assertEquals("", user.get("jobseeker_graduation_month"));
    }

    @Test
    public void theSpaceOfACanadianPostalCodeCanBeDeleted() {
        ActivityPersonalInfo screen = Robolectric.buildActivity(ActivityPersonalInfo.class,
                profileExtras(ActivityPersonalInfo.class).putExtra("country", "Canada")).setup().get();
        // Appending the first three characters of a Canadian code makes the field add a space,
        // giving "A1B "; deleting that space leaves "A1B" with no space added back.
        screen.canadaLocationEdit.getText().clear();
        screen.canadaLocationEdit.append("A1B");
        assertEquals("A1B ", screen.canadaLocationEdit.getText().toString());
        screen.canadaLocationEdit.getText().delete(3, 4);
        assertEquals("A1B", screen.canadaLocationEdit.getText().toString());
    }

    @Test
    public void recreationalInternationalSaveTakesAFiveDigitPostalCode() {
        ActivityPersonalInfo_Recreational screen = Robolectric.buildActivity(ActivityPersonalInfo_Recreational.class,
                profileExtras(ActivityPersonalInfo_Recreational.class).putExtra("sport", "Running")
                        .putExtra("level", "Amateur").putExtra("country", "Mexico").putExtra("countryid", "3")
                        .putExtra("city", "Mexico City").putExtra("state", "CDMX").putExtra("postalcode", "06000"))
                .setup().get();

        // A five-digit postal code with Mexico chosen is accepted and stored as typed by the
        // recreational screen.
        screen.saveText.performClick();
        saved();
        assertEquals("06000", user.get("jobseeker_postalcode"));
    }

    @Test
    public void theCollegeAndDegreeListsStopLoadingWhenNoneComeBack() {
        // Removes every row of the server's schools and degrees tables, so both pickers' loads
        // come back empty.
        for (String table : new String[] {"schools", "degrees"}) {
            for (Map<String, String> row : server.store.table(table)) {
                server.store.table(table).remove(row);
            }
        }
        ActivityPersonalInfo2_Recreational screen = Robolectric.buildActivity(ActivityPersonalInfo2_Recreational.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPersonalInfo2_Recreational.class)).setup().get();

        for (View picker : new View[] {screen.collegeLayout, screen.degreeLayout}) {
            picker.performClick();
            ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
            // With no data rows, position 0 of the list's adapter is its footer, the loading row;
            // the test waits for it to hide.
            View footer = rows.getAdapter().getView(0, null, rows);
            TestService.until(() -> footer.getVisibility() == View.GONE);
        }
    }
}
