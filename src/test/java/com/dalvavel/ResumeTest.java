/*
 * Stores bytes under resume.pdf with server.keep, puts the returned value in member 43's
 * jobseeker_resume column, connects 42 and 43, and opens ActivityOtherProfile for 43. Once loading
 * ends, the resume link must be visible. Its click starts ActivityResume, which the test builds
 * from that same intent, and its WebView must have loaded the viewer address with the kept value
 * appended.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TestService;

/** A connected member's resume link opens the resume screen, which shows the served resume in the document viewer. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = TestService.start();
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    @Test
    public void theResumeLinkShowsTheResumeInTheViewer() throws Exception {
        // The value keep returns is used both in the users row and in the expected viewer address,
        // so the test does not depend on its form.
        String resume = server.keep("resume.pdf", "%PDF-1.4 resume".getBytes("UTF-8"));
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "43", "firstname", "Bob", "lastname", "Ray", "user_type", "j",
                "jobseeker_resume", resume);
        // The accepted connection makes 43 a connected member, the case in which the resume link
        // is checked.
        server.store.table("connections").add("userid", "42", "friendid", "43", "status", "accepted");
        SavedUser.save("42", "j");
        ActivityOtherProfile profile = Robolectric.buildActivity(ActivityOtherProfile.class,
                new Intent().putExtra("id", "43").putExtra("usertype", "j")).setup().get();
        TestService.until(() -> profile.loadingFrame.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, profile.resumeText.getVisibility());
        profile.resumeText.performClick();
        Intent shown = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActivityResume.class.getName(), shown.getComponent().getClassName());
        // Robolectric only records started activities, so the recorded intent is built into
        // ActivityResume here.
        ActivityResume screen = Robolectric.buildActivity(ActivityResume.class, shown).setup().get();
        // The expected address appends the kept value as it is, with no encoding.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + resume,
                shadowOf(screen.webView).getLastLoadedUrl());
    }
}
