/*
 * Opens member 42's own profile against rows seeded in the server store, then checks what the
 * screen shows and which screens it starts. The first test seeds a full profile, a kept resume
 * file, one accepted connection and one interest. It checks the header texts, the contact-info and
 * contacts dialogs, and the intents for the resume viewer and the bio editor. The second test
 * seeds a bare profile, confirms the credo editor without typing, and checks that the stored credo
 * is empty. A fresh server is started before each test and stopped after it.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import module.auth.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TestService;

/** My profile shows the stored profile, lists its contacts, and opens the resume and the bio editor. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestService.start();
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /** Member 42, signed in as an athlete, opens the own profile and waits for it to load. */
    private static ActivityMyProfile openOwnProfile() {
        UserInfo user = new UserInfo();
        user.userId = "42";
        user.userType = "j";
        user.recreational = "0";
        // Saved before the activity is built so its setup loads member 42's profile.
        SavedUser.save(user);
        ActivityMyProfile profile = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        // Views are empty until the profile response is applied, which hides the loading frame;
        // any assert made before that point would read blanks.
        TestService.until(() -> profile.loadingFrame.getVisibility() == View.GONE);
        return profile;
    }

    @Test
    public void showsTheProfileListsTheContactsAndOpensTheResumeAndTheBioEditor() throws Exception {
        // The value returned by keep becomes the resume URL in the member row, and the resume
        // intent must carry the same value back unchanged.
        String resume = server.keep("resume.pdf", "%PDF-1.4 resume".getBytes("UTF-8"));
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "email", "ann@example.org",
                "user_type", "j", "is_recreational", "0", "school", "Hill College",
                "jobseeker_bio_original", "Runs every morning", "jobseeker_title", "Coach", "jobseeker_company", "Acme",
                "jobseeker_resume_url", resume);
        server.store.table("users").add("id", "43", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        // Member 43 has an accepted connection to 42, so 42 shows one contact, "CONTACTS (1)", and
        // Bob Ray is the single entry in the dialog.
        server.store.table("connections").add("userid", "43", "friendid", "42", "status", "accepted");
        server.store.table("professional_interest").add("userid", "42", "name", "Coaching");
        ActivityMyProfile profile = openOwnProfile();

        assertEquals("Ann Lee", profile.usernameText.getText().toString());
        assertEquals("Hill College", profile.schoolText.getText().toString());
        assertEquals("Runs every morning", profile.bioText.getText().toString());
        assertEquals("Coaching", profile.professionalText.getText().toString());
        // Title and company are joined as "Coach @ Acme"; trim ignores any whitespace around them.
        assertEquals("Coach @ Acme", profile.jobText.getText().toString().trim());
        assertEquals("CONTACTS (1)", profile.contactText.getText().toString());
        profile.contactInfoFrame.performClick();
        // The contact-info dialog is checked only through its second-email label, trimmed of
        // surrounding whitespace.
        assertEquals("Email 2:", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_email2)).getText()
                .toString().trim());

        profile.contactText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("CONTACTS", ((TextView) dialog.findViewById(R.id.tv_header)).getText().toString());
        // The contacts list fills after the dialog has opened, so postItems is awaited rather than
        // read at once.
        TestService.until(() -> profile.postItems.size() == 1);
        assertEquals("Bob Ray", profile.postItems.get(0).name);

        // The resume link is visible because the row has a resume URL.
        assertEquals(View.VISIBLE, profile.resumeText.getVisibility());
        profile.resumeText.performClick();
        assertEquals(resume, shadowOf(profile).getNextStartedActivity().getStringExtra("resume"));
        profile.editBioImage.performClick();
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActivityBackground.class.getName(), editor.getComponent().getClassName());
        // The bio editor is handed the current bio text so it can start from it.
        assertEquals("Runs every morning", editor.getStringExtra("bio"));
    }

    @Test
    public void aCredoLeftUntypedIsNotSavedAsItsLabel() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j",
                "is_recreational", "0");
        ActivityMyProfile profile = openOwnProfile();
        profile.editDescImage.performClick();
        // Done is sent with nothing typed into the editor.
        profile.descEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The wait ends once the app has written a credo key at all, and that value must be the
        // empty string.
        TestService.until(() -> server.store.user("42").containsKey("credo"));
        assertEquals("", server.store.user("42").get("credo"));
    }
}
