/*
 * One Robolectric test has Ann (42) ask Bob (7) to connect with a preset note, then reads the
 * request row on the server. It then saves Bob as the signed-in user and builds an inbox to check
 * that it shows Ann's invitation with the same note. Ann is saved as a full UserInfo with first
 * and last name, and the expected note ends with "-Ann Lee".
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import module.auth.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/** Asking to connect with a preset note sends the request, and the other member's inbox shows the invitation. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRequestTest {

    private StandInServer server;

    @After
    public void tearDown() {
        TestService.stop(server);
    }

    @Test
    public void presetNoteIsSentAndTheOtherMemberSeesTheInvitation() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        UserInfo ann = new UserInfo();
        ann.userId = "42";
        ann.userType = "j";
        ann.firstName = "Ann";
        ann.lastName = "Lee";
        SavedUser.save(ann);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ActivityConnectionRequest.class)
                .putExtra("userid", "7").putExtra("username", "Bob Ray").putExtra("usertype", "j");
        ActivityConnectionRequest ask = Robolectric.buildActivity(ActivityConnectionRequest.class, start).setup().get();
        // Share stays disabled until a note is present.
        assertFalse(ask.shareText.isEnabled());
        // The child at index 2 of optionsGroup is the preset option whose click fills messageField
        // with the note checked next.
        ask.optionsGroup.getChildAt(2).performClick();
        String note = "I saw your profile and notice we went to the same school. -Ann Lee";
        assertEquals(note, ask.messageField.getText().toString());
        assertTrue(ask.shareText.isEnabled());
        ask.shareText.performClick();
        // The request is written without blocking, so the test waits for the connections row with
        // friendid 7. It then checks that the row has userid 42, status "pending" and the note.
        TestService.until(() -> server.store.table("connections").find("friendid", "7") != null);
        assertEquals("42 pending " + note, server.store.table("connections").find("friendid", "7").get("userid")
                + " " + server.store.table("connections").find("friendid", "7").get("status") + " "
                + server.store.table("connections").find("friendid", "7").get("note"));

        // Switching the saved user to 7 makes the inbox, built with no extras, show Bob's side.
        // The inbox's single profile is Ann's invitation: the header shows her name and the
        // profile carries the note.
        SavedUser.save("7", "j");
        ActivityMessage inbox = Robolectric.buildActivity(ActivityMessage.class).setup().get();
        TestService.until(() -> inbox.profiles.size() == 1);
        assertEquals("Ann Lee", ((TextView) inbox.headerView.findViewById(R.id.textViewname)).getText().toString());
        assertEquals(note, inbox.profiles.get(0).message);
    }
}
