/*
 * Seeds member 42, a users row 50 with user_type "r" and an accepted connection between them, then
 * opens RecruiterProfileActivity for id 50. The test waits for the loading frame to hide, reads
 * the shown fields and connection strip, and checks the intent that the message button starts.
 * start() gives each test a new server and stop() ends it.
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

/** A recruiter's profile shows the stored recruiter and its connections strip, and opens a message to it. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterProfileTest {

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
    public void showsTheRecruiterAndItsConnectionsAndOpensAMessage() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        // Row 50 carries the company, bio, city and state columns; the asserts below expect city
        // and state joined by a hyphen, as in "Austin-TX".
        server.store.table("users").add("id", "50", "firstname", "Rita", "lastname", "Cole", "user_type", "r",
                "email", "rita@example.org", "companyName", "Acme", "recruiter_bio", "Hires coaches",
                "recruiter_city", "Austin", "recruiter_state", "TX");
        // This one accepted row is what the "Connections (1)" label and the one-item adapter are
        // checked against.
        server.store.table("connections").add("userid", "42", "friendid", "50", "status", "accepted");
        // The signed-in user is saved before the activity is built, so it is in place when setup()
        // runs the start-up callbacks.
        SavedUser.save("42", "j");

        RecruiterProfileActivity profile = Robolectric.buildActivity(RecruiterProfileActivity.class,
                new Intent().putExtra("id", "50").putExtra("username", "Rita Cole").putExtra("usertype", "r")).setup().get();
        // Polling until loadingFrame is GONE keeps the asserts below from reading the fields
        // before the load has filled them.
        TestService.until(() -> profile.loadingFrame.getVisibility() == View.GONE);

        assertEquals("Rita Cole", profile.nameText.getText().toString());
        assertEquals("Acme", profile.companyText.getText().toString());
        assertEquals("Hires coaches", profile.bioText.getText().toString());
        assertEquals("Austin-TX", profile.locationText.getText().toString());
        assertEquals("Connections (1)", profile.connectionText.getText().toString());
        assertEquals(1, profile.connectionsList.getAdapter().getCount());

        profile.messageButton.performClick();
        Intent message = shadowOf(profile).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("50", message.getStringExtra("userid"));
        assertEquals("Rita Cole", message.getStringExtra("username"));
        assertEquals("rita@example.org", message.getStringExtra("email"));
        // The expected connect flag "1" goes with the accepted connection seeded above.
        assertEquals("1", message.getStringExtra("connect"));
    }
}
