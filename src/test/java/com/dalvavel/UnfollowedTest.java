package com.dalvavel;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TestService;

/** Unfollowed members: with nobody unfollowed, the screen says so once the stand-in has answered. */
@RunWith(RobolectricTestRunner.class)
public class UnfollowedTest {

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
    public void nobodyUnfollowedSaysSo() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        SavedUser.save("42", "j");

        ActivityUnfollowed screen = Robolectric.buildActivity(ActivityUnfollowed.class).setup().get();
        TestService.until(() -> screen.loadIdle == 1);
        assertEquals(View.VISIBLE, screen.noDataText.getVisibility());
        assertEquals("You haven't added anyone to your unfollowed list.", screen.noDataText.getText().toString());
        assertEquals(0, screen.adapter.getCount());
    }
}
