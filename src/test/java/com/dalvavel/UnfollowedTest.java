/*
 * Opens ActivityUnfollowed as user 42 against a server seeded through TestService and waits until
 * loadIdle is 1 before checking anything. Each unfollows row with userid 42 names a posterid in
 * users, whose name and jobseeker_title fill a list row. Tapping a row's button removes that
 * unfollows row on the server and drops the entry from adapter and unfollowedList.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.TestService;

/** Unfollowed members: they are listed and Undo follows one again; with nobody unfollowed, the screen says so. */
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
        // loadIdle reaching 1 marks the end of the first load, including when nothing was found.
        TestService.until(() -> screen.loadIdle == 1);
        assertEquals(View.VISIBLE, screen.noDataText.getVisibility());
        assertEquals("You haven't added anyone to your unfollowed list.", screen.noDataText.getText().toString());
        assertEquals(0, screen.adapter.getCount());
    }

    @Test
    public void listsTheUnfollowedAndUndoFollowsOneAgain() {
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j", "jobseeker_title", "Coach");
        server.store.table("users").add("id", "8", "firstname", "Cy", "lastname", "Fox", "user_type", "r");
        server.store.table("unfollows").add("userid", "42", "posterid", "7");
        server.store.table("unfollows").add("userid", "42", "posterid", "8");
        SavedUser.save("42", "j");

        ActivityUnfollowed screen = Robolectric.buildActivity(ActivityUnfollowed.class).setup().get();
        TestService.until(() -> screen.loadIdle == 1);
        assertEquals(2, screen.adapter.getCount());
        // getView is called directly with listView as parent, so the row can be clicked without
        // the list being laid out.
        View row = screen.adapter.getView(0, null, screen.listView);
        assertEquals("Bob Ray", ((TextView) row.findViewById(R.id.textView_name)).getText().toString());
        assertEquals("Coach", ((TextView) row.findViewById(R.id.textView_job_member)).getText().toString());

        // button_message_coonect is the Undo button on an unfollowed row.
        row.findViewById(R.id.button_message_coonect).performClick();
        TestService.until(() -> screen.adapter.getCount() == 1);
        assertEquals("Cy Fox", screen.unfollowedList.get(0).name);
        // Only poster 8 is still unfollowed by user 42.
        assertEquals(1, server.store.table("unfollows").where("userid", "42").size());
        assertEquals("8", server.store.table("unfollows").find("userid", "42").get("posterid"));
    }
}
