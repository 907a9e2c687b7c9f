/*
 * Robolectric tests of ActivityEditProfile against a server with one seeded user, 42, who is also
 * saved as signed in before each test. Each test opens the editor and waits for profileData, then
 * makes choices in picker dialogs or the photo dialog and presses save. The checks read the user
 * row and the sports and interest tables on the server. The helpers tick and checkBoxIn work a
 * picker dialog by finding each row's check box, since the dialog's rows are only reachable
 * through its list adapter.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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

/** The whole-profile editor: sports, interests and photo go to the stand-in with the typed fields. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private StandInServer server;
    /**
     * The live row map returned by add. Reads after save are done under server.store's lock to see
     * what the save wrote.
     */
    private Map<String, String> user;

    @Before
    public void signIn() throws Exception {
        server = TestService.start();
        user = server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee",
                "email", "ann@example.com", "user_type", "j");
        module.auth.UserInfo signedIn = new module.auth.UserInfo();
        signedIn.userId = "42";
        signedIn.userType = "j";
        signedIn.email = "ann@example.com";
        SavedUser.save(signedIn);
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /** Waits for the picker dialog of this header to show its list, ticks a row and saves it. */
    private static void tick(String header, int row) {
        TestService.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && header.equals(((android.widget.TextView) ShadowDialog.getLatestDialog()
                        .findViewById(R.id.textViewDialogHeader)).getText().toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) dialog.findViewById(R.id.listview);
        TestService.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > row);
        checkBoxIn(rows.getAdapter().getView(row, null, rows)).performClick();
        dialog.findViewById(R.id.btn_save).performClick();
    }

    /**
     * Searches depth-first and returns the first CompoundButton in the view or in its children, or
     * null if there is none. A view that is not a ViewGroup ends the loop at once.
     */
    private static CompoundButton checkBoxIn(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CompoundButton found = checkBoxIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sportsInterestsAndPhotoAreSaved() {
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class)).setup().get();
        TestService.until(() -> screen.profileData != null);
        // A new profile has no sports, so the field starts empty.
        assertEquals("", screen.sportsView.getText().toString());

        screen.nameField.setText("Ann Lee");
        screen.jobField.setText("Head Coach");
        screen.sportsView.performClick();
        // Row 1 of the sports picker is Basketball, and row 1 of the interests picker is saved as
        // "Coach" (checked at 403).
        tick("Select sports", 1);
        assertEquals("Basketball", screen.sportsView.getText().toString());
        screen.interestsView.performClick();
        tick("Select interests", 1);
        screen.photoView.performClick();
        // Take photo starts a camera intent. Its result is sent back by hand with a 4x4 bitmap
        // under "data", and the screen stores it at a path ending "image.jpg".
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonTakePhoto).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertTrue(screen.photoPath, screen.photoPath.endsWith("image.jpg"));
        screen.saveView.performClick();

        // image_path is the field waited on. The typed job title, the sport, the interest and an
        // image URL under the server's "files/" are then checked.
        TestService.until(() -> {
            synchronized (server.store) {
                return user.containsKey("image_path");
            }
        });
        assertEquals("Head Coach", user.get("jobseeker_title"));
        assertEquals("Basketball", server.store.table("jobseeker_sports").find("userid", "42").get("value"));
        assertEquals("Coach", server.store.table("professional_interest").find("userid", "42").get("name"));
        assertTrue(user.get("image_path").startsWith(server.address() + "files/"));
    }

    @Test
    public void aPickedSchoolIsShownAndSaved() {
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class)).setup().get();
        TestService.until(() -> screen.profileData != null);
        screen.schoolView.performClick();
        TestService.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "Select school".equals(((android.widget.TextView) ShadowDialog.getLatestDialog()
                        .findViewById(R.id.textViewDialogHeader)).getText().toString()));
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Waits until the adapter holds more than its footer views, which means at least one real
        // school row is present before row 0 is clicked.
        TestService.until(() -> rows.getAdapter().getCount() > rows.getFooterViewsCount());
        rows.performItemClick(null, 0, 0);
        assertEquals("Lincoln High School", screen.schoolView.getText().toString());

        screen.saveView.performClick();
        // The save is confirmed by the school name appearing on the user row.
        TestService.until(() -> {
            synchronized (server.store) {
                return "Lincoln High School".equals(user.get("jobseeker_school_name"));
            }
        });
    }

    @Test
    public void untickingTheOnlySportEmptiesTheSportsField() {
        ActivityEditProfile screen = Robolectric.buildActivity(ActivityEditProfile.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class)).setup().get();
        TestService.until(() -> screen.profileData != null);
        screen.sportsView.performClick();
        tick("Select sports", 1);
        assertEquals("Basketball", screen.sportsView.getText().toString());

        screen.sportsView.performClick();
        // Waits until the reopened sports dialog lists more than one row, so that row 1 exists.
        TestService.until(() -> ShadowDialog.getLatestDialog().isShowing() && ((ListView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.listview)).getCount() > 1);
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Row 1 is clicked here and again inside tick before saving, and the field is expected to
        // end empty.
        checkBoxIn(rows.getAdapter().getView(1, null, rows)).performClick();
        tick("Select sports", 1);
        assertEquals("", screen.sportsView.getText().toString());
    }
}
