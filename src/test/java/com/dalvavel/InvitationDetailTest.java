/*
 * Seeds two pending invitations to member 42, opens the inbox and switches to the full invitations
 * list. It opens each invitation's detail activity from the intent the tap starts, replies to and
 * accepts the first, and denies the second. Results are checked in the server's messages and
 * connections tables. The row map that add returns reflects later changes, which the accept check
 * relies on.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/** The invitations listed under "View all" open their detail, where the member replies, accepts or denies. */
@RunWith(RobolectricTestRunner.class)
public class InvitationDetailTest {

    private StandInServer server;

    @After
    public void tearDown() {
        TestService.stop(server);
    }

    @Test
    public void repliesAcceptsAndDenies() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "8", "firstname", "Cy", "lastname", "Fox", "user_type", "r",
                "jobseeker_company", "Club");
        server.store.table("users").add("id", "9", "firstname", "Di", "lastname", "Orr", "user_type", "j");
        Map<String, String> fromCy = server.store.table("connections").add("userid", "8", "friendid", "42",
                "status", "pending", "note", "Let's connect", "msgtypeid", "0", "date", "2026-12-02 09:00:00");
        Map<String, String> fromDi = server.store.table("connections").add("userid", "9", "friendid", "42",
                "status", "pending", "note", "Same school", "msgtypeid", "0", "date", "2026-12-03 09:00:00");
        SavedUser.save("42", "j");
        Application app = RuntimeEnvironment.getApplication();
        ActivityMessage inbox = Robolectric.buildActivity(ActivityMessage.class).setup().get();
        TestService.until(() -> inbox.profiles.size() == 2);
        inbox.viewAllText.performClick();

        // Position 1 holds the earlier invitation, from 8; position 0 holds the later one, from 9.
        inbox.searchListView.getAdapter().getView(1, null, inbox.searchListView).performClick();
        ActivityInviDetail cy = Robolectric.buildActivity(ActivityInviDetail.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Let's connect", ((TextView) cy.findViewById(R.id.textViewmessage)).getText().toString());
        // a sender with a company and no title: the line is the company alone, not the field's label
        assertEquals("at Club", cy.jobTitleText.getText().toString().trim());
        // Reply shows the input, and shareText sends its text, which is stored as a message from
        // 42 to 8.
        cy.replyButton.performClick();
        cy.replyInput.setText("Glad to");
        cy.shareText.performClick();
        TestService.until(() -> server.store.table("messages").find("to", "8") != null);
        assertEquals("42 Glad to", server.store.table("messages").find("to", "8").get("from") + " "
                + server.store.table("messages").find("to", "8").get("body"));
        cy.acceptButton.performClick();
        // Accepting finishes the detail activity, after which the connection row reads accepted.
        TestService.until(() -> cy.isFinishing());
        assertEquals("accepted", fromCy.get("status"));

        inbox.searchListView.getAdapter().getView(0, null, inbox.searchListView).performClick();
        ActivityInviDetail di = Robolectric.buildActivity(ActivityInviDetail.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        di.denyButton.performClick();
        TestService.until(() -> di.isFinishing());
        // Denying removes the connection row from the server instead of changing its status.
        assertNull(server.store.table("connections").find("id", fromDi.get("id")));
    }
}
