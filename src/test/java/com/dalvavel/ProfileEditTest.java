/*
 * Opens each profile edit screen with the extras that prefill it, makes a change and saves it
 * against a local server that TestService starts. Each test then checks the user row or a table in
 * the server's store. The setup adds user 42 and keeps that live row map, so checks read the
 * values the server wrote into it. A good save ends with the screen finishing with RESULT_OK. A
 * failure test closes the server before saving and expects the screen to stay open with a "Failed
 * to read" alert. Shared helpers find a grid's search field, pick the first suggestion and fill
 * list dialogs and date pickers.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import module.common.config.LinkUtils;
import module.common.model.ApiResponse;
import module.profile2.PursuitItem;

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

/** The profile's edit screens: each saves through the stand-in, which keeps the change for the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private StandInServer server;
    /**
     * This is the row map that add returns for user 42. Saves write into it, so assertions read it
     * directly.
     */
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = TestService.start();
        user = server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee",
                "email", "ann@example.com", "password", "secret1", "user_type", "j");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /**
     * Sets the intent's class to the screen, so callers pass only the extras. setup creates,
     * starts and resumes the screen.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /** The search field that a bubble grid shows in its last cell. */
    private static EditText searchField(ViewGroup grid) {
        // Idles the main looper so the grid's cells exist. It then scans them from the last cell
        // back and returns the first visible editText1. It throws AssertionError if no cell has
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = grid.getChildCount() - 1; i >= 0; i--) {
            View field = grid.getChildAt(i).findViewById(R.id.editText1);
            if (field != null && field.getVisibility() == View.VISIBLE) {
                return (EditText) field;
            }
        }
        throw new AssertionError("no search field");
    }

    /** Waits for the suggestions of a search and picks the first one. */
    private static void pickFirst(final AdapterView<?> suggestions) {
        // Waits until the adapter exists and has at least one item, then clicks position 0 with a
        // null view and id 0.
        TestService.until(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() > 0);
        suggestions.performItemClick(null, 0, 0);
    }

    /**
     * A save counts as done only if the screen finishes and its result code is RESULT_OK.
     */
    private static void saved(Activity screen) {
        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backgroundSavesTheBio() {
        ActivityBackground screen = open(ActivityBackground.class, new Intent().putExtra("bio", "Old bio"));
        // The "bio" extra fills bioEdit.
        assertEquals("Old bio", screen.bioEdit.getText().toString());

        screen.bioEdit.setText("Runner & coach");
        screen.saveText.performClick();

        saved(screen);
        // The bio is stored in jobseeker_bio_original.
        assertEquals("Runner & coach", user.get("jobseeker_bio_original"));
    }

    @Test
    public void activitiesSavesTheTextAndHandsItBack() {
        ActivityActivitiesAndSocieties screen = open(ActivityActivitiesAndSocieties.class,
                new Intent().putExtra("act", "Chess club"));

        screen.backgroundText.setText("Chess club, debate");
        screen.saveButton.performClick();

        saved(screen);
        assertEquals("Chess club, debate", user.get("jobseeker_activities"));
        // The result intent hands the new text back under "act", the same key the screen was
        // opened with.
        assertEquals("Chess club, debate", shadowOf(screen).getResultIntent().getStringExtra("act"));
    }

    /** The save did not go out: the screen stays open and says why. */
    private static void staysOpenShowingTheFailure(Activity screen) {
        // The wait ends either when the screen finishes or when a dialog appears, so it cannot
        // hang on a failed save. The assertion after it then tells the two cases apart.
        TestService.until(() -> screen.isFinishing() || ShadowDialog.getLatestDialog() != null);
        assertTrue(!screen.isFinishing());
        assertEquals("Failed to read. Please contact support",
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void activitiesThatDoNotGoOutKeepTheScreenOpen() {
        ActivityActivitiesAndSocieties screen = open(ActivityActivitiesAndSocieties.class,
                new Intent().putExtra("act", "Chess club"));
        // The server is closed after the screen has opened, so only the save request fails.
        TestService.close(server);
        server = null;

        screen.backgroundText.setText("Chess club, debate");
        screen.saveButton.performClick();

        staysOpenShowingTheFailure(screen);
    }

    @Test
    public void socialMediaSavesTheChosenLinkAndKeepsTheOthers() {
        // With social 3, linkField edits linkedin_link, and the link passed as tlink stays in
        // twitter_link. Every link extra is given, even the empty ones.
        ActivitySocialMedia screen = open(ActivitySocialMedia.class, new Intent().putExtra("social", 3)
                .putExtra("tlink", "http://twitter.example/ann").putExtra("plink", "").putExtra("llink", "")
                .putExtra("flink", "").putExtra("clink", ""));

        screen.linkField.setText("ann");
        screen.saveText.performClick();
        // Saving "ann" leaves the screen open, so this text is not accepted as a link.
        assertTrue(!screen.isFinishing());

        screen.linkField.setText("https://linkedin.example/in/ann");
        screen.saveText.performClick();

        saved(screen);
        assertEquals("https://linkedin.example/in/ann", user.get("linkedin_link"));
        // The twitter_link value passed in the extras is kept after the save.
        assertEquals("http://twitter.example/ann", user.get("twitter_link"));
    }

    @Test
    public void aSocialLinkThatDoesNotGoOutKeepsTheScreenOpen() {
        ActivitySocialMedia screen = open(ActivitySocialMedia.class, new Intent().putExtra("social", 3)
                .putExtra("tlink", "").putExtra("plink", "").putExtra("llink", "")
                .putExtra("flink", "").putExtra("clink", ""));
        TestService.close(server);
        server = null;

        screen.linkField.setText("https://linkedin.example/in/ann");
        screen.saveText.performClick();

        staysOpenShowingTheFailure(screen);
    }

    @Test
    public void personalInterestsKeepTheOldOnesAndAddASearchedOne() {
        ActivityPersonal screen = open(ActivityPersonal.class, new Intent().putExtra("personal", "Music"));

        // The search text "Trav" brings up "Travel". The interests are saved joined by a comma
        // with no space: "Music,Travel".
        searchField(screen.selectGrid).setText("Trav");
        pickFirst(screen.chooseGrid);
        screen.saveText.performClick();

        saved(screen);
        assertEquals("Music,Travel", user.get("jobseeker_interests"));
    }

    @Test
    public void professionalInterestsSaveTheSearchedOne() {
        ActivityProfessional screen = open(ActivityProfessional.class, new Intent());

        searchField(screen.selectGrid).setText("Sal");
        pickFirst(screen.chooseGrid);
        screen.saveText.performClick();

        saved(screen);
        // Professional interests are saved as rows in the professional_interest table, not in a
        // field of the user row.
        assertEquals("Sales", server.store.table("professional_interest").find("userid", "42").get("name"));
    }

    @Test
    public void professionalInterestsThatDoNotGoOutKeepTheScreenOpen() {
        ActivityProfessional screen = open(ActivityProfessional.class, new Intent());
        searchField(screen.selectGrid).setText("Sal");
        pickFirst(screen.chooseGrid);
        // The server is closed only after the suggestion is picked, because the search itself
        // needs it. Only the save fails.
        TestService.close(server);
        server = null;

        screen.saveText.performClick();

        staysOpenShowingTheFailure(screen);
    }

    @Test
    public void traitsAddOneFromSeeAll() {
        ActivityMyTraits screen = open(ActivityMyTraits.class, new Intent().putExtra("traits", "Hard Worker"));

        // seeAllView shows the full trait list. Its first item is appended to the existing traits,
        // giving "Hard Worker,Leader".
        screen.seeAllView.performClick();
        pickFirst(screen.chooseGrid);
        screen.saveView.performClick();

        saved(screen);
        assertEquals("Hard Worker,Leader", user.get("my_top_traits"));
    }

    @Test
    public void fitnessAppsKeepTheOldOnesAndAddASearchedOne() {
        ActivityFitnessApps screen = open(ActivityFitnessApps.class, new Intent().putExtra("fitness", "Step Counter"));

        searchField(screen.selectGrid).setText("Run");
        pickFirst(screen.chooseGrid);
        screen.saveText.performClick();

        saved(screen);
        // The key is spelled fiteness_app, exactly as the store uses it.
        assertEquals("Step Counter,Run Tracker", user.get("fiteness_app"));
    }

    @Test
    public void fitnessAppsThatDoNotGoOutKeepTheScreenOpen() {
        ActivityFitnessApps screen = open(ActivityFitnessApps.class, new Intent().putExtra("fitness", "Step Counter"));
        TestService.close(server);
        server = null;

        // The save is made with no change and the server closed, so the request alone fails.
        screen.saveText.performClick();

        staysOpenShowingTheFailure(screen);
    }

    /** Picks the first row of the list dialog that the screen has just opened. */
    private static void pickFromListDialog() {
        final ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The adapter's count includes footer rows, so waiting until it is larger than the footer
        // count means at least one real row has loaded.
        TestService.until(() -> rows.getAdapter().getCount() > rows.getFooterViewsCount());
        rows.performItemClick(null, 0, 0);
    }

    /** Sets the date picker that the screen has just opened and confirms it. */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month passed to updateDate is zero-based: 4 is saved below as graduation month "5".
        // Idling the looper afterwards runs any work posted by the positive button's click.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullMemberSavesTheEducationAndSports() {
        ActivityFullMember screen = open(ActivityFullMember.class, new Intent());

        screen.locationField.setText("10001");
        screen.collegeLayout.performClick();
        pickFromListDialog();
        screen.monthLayout.performClick();
        // Only the month of the month picker is kept (4 becomes "5"), and only the year of the
        // year picker (2024). Its year of 2020 is not stored.
        pickDate(2020, 4, 1);
        screen.yearLayout.performClick();
        pickDate(2024, 4, 1);
        searchField(screen.selectGrid).setText("Basket");
        pickFirst(screen.chooseGrid);
        screen.doneButton.performClick();

        saved(screen);
        assertEquals("1", user.get("full_access"));
        // Picking the first row of the college list dialog stores "Lincoln High School".
        assertEquals("Lincoln High School", user.get("jobseeker_school_name"));
        assertEquals("5", user.get("jobseeker_graduation_month"));
        assertEquals("2024", user.get("jobseeker_graduation_year"));
        // The picked sport is stored as a row in jobseeker_sports, in the value column.
        assertEquals("Basketball", server.store.table("jobseeker_sports").find("userid", "42").get("value"));
    }

    @Test
    public void fullMemberLeftWithoutEducationKeepsNoLabels() {
        ActivityFullMember screen = open(ActivityFullMember.class, new Intent());

        screen.locationField.setText("10001");
        screen.doneButton.performClick();

        saved(screen);
        // With no college, month or year picked, each field is saved as an empty string.
        assertEquals("", user.get("jobseeker_school_name"));
        assertEquals("", user.get("jobseeker_graduation_month"));
        assertEquals("", user.get("jobseeker_graduation_year"));
    }

    private static PursuitItem pursuit(String sport, String level, String place) {
        PursuitItem item = new PursuitItem();
        item.sport = sport;
        item.level = level;
        // The place given here is stored in the item's school field.
        item.school = place;
        return item;
    }

    @Test
    public void athletePursuitsDeleteAddAndSearch() {
        // LinkUtils.messages is static and seeds the screen's existing pursuits, so each test sets
        // its own new list. The expected rows show that Running fills pursuitsEdit and Rowing
        // fills the first extra row.
        LinkUtils.messages = new java.util.ArrayList<>(Arrays.asList(pursuit("Running", "Amateur", "Central Park"),
                pursuit("Rowing", "Amateur", "River")));
        ActivityAthletePursuits screen = open(ActivityAthletePursuits.class, new Intent());

        View rowOfRowing = (View) screen.pursuitEdits.get(0).getParent();
        ((ViewGroup) ((ViewGroup) rowOfRowing).getChildAt(0)).getChildAt(0).performClick();
        screen.pursuitsEdit.setText("Bask");
        TestService.until(() -> screen.pursuitsEdit.getAdapter() != null);
        // Clicking suggestion 0 for "Bask" makes the first pursuit Basketball while keeping its
        // Central Park location.
        screen.pursuitsEdit.getAdapter().getView(0, null, screen.parentLayout).performClick();
        // The added row becomes pursuitEdits index 0, because the Rowing row has been removed.
        screen.addAnotherText.performClick();
        screen.pursuitEdits.get(0).setText("Swimming");
        screen.saveText.performClick();

        saved(screen);
        List<Map<String, String>> rows = server.store.table("pursuits").where("userid", "42");
        assertEquals(2, rows.size());
        assertEquals("Basketball", rows.get(0).get("athletic_pursuite"));
        assertEquals("Central Park", rows.get(0).get("location"));
        assertEquals("Swimming", rows.get(1).get("athletic_pursuite"));
    }

    @Test
    public void athletePursuitsRowSuggestsPlaces() {
        LinkUtils.messages = new java.util.ArrayList<>(Arrays.asList(pursuit("Running", "Amateur", "Central Park"),
                pursuit("Rowing", "Amateur", "River")));
        ActivityAthletePursuits screen = open(ActivityAthletePursuits.class, new Intent());

        // competeEdits.get(0) is the place field of the Rowing row. Typing "Aus" loads suggestions
        // of type ApiResponse, and the first one is titled "Austin, TX".
        AutoCompleteTextView place = screen.competeEdits.get(0);
        place.setText("Aus");
        TestService.until(() -> place.getAdapter() != null);
        assertEquals("Austin, TX", ((ApiResponse) place.getAdapter().getItem(0)).title);
    }

    @Test
    public void pursuitsSavedWithoutALevelKeepNone() {
        // An empty list opens the screen with no existing pursuits.
        LinkUtils.messages = new java.util.ArrayList<>();
        ActivityAthletePursuits screen = open(ActivityAthletePursuits.class, new Intent());

        screen.pursuitsEdit.setText("Running");
        screen.addAnotherText.performClick();
        screen.pursuitEdits.get(0).setText("Swimming");
        screen.saveText.performClick();

        saved(screen);
        List<Map<String, String>> rows = server.store.table("pursuits").where("userid", "42");
        // No level was picked in either row, so competition_level is saved as an empty string in
        // both.
        assertEquals("", rows.get(0).get("competition_level"));
        assertEquals("", rows.get(1).get("competition_level"));
    }
}
