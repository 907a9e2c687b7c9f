/*
 * Robolectric tests drive the compose screen, MessageActivity, against a server from
 * TestService.start() that is seeded through its store tables. The tests then read back the rows
 * the server holds in its "messages" table. The first test goes from the inbox to compose and then
 * to the contact picker. It passes the picker's result back to compose by hand with receiveResult,
 * then adds a third recipient from the suggestions of the To field. The second test starts compose
 * with the recipient already in its extras. In both tests the signed-in user is saved before any
 * activity is built.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.TestService;

/** Compose: the contacts picked A to Z with search and a suggestion typed in To, or the given recipient; Send waits for subject and body, and each gets the message. */
@RunWith(RobolectricTestRunner.class)
public class ComposeTest {

    private StandInServer server;

    @After
    public void tearDown() {
        TestService.stop(server);
    }

    @Test
    public void fromTheInboxSendsToThePickedContactsAndASuggestion() throws Exception {
        server = TestService.start();
        // User 42 sends the message, and 48 makes users 9, 5 and 11 its accepted connections, in
        // that order.
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "9", "firstname", "Di", "lastname", "Orr", "user_type", "j");
        server.store.table("users").add("id", "5", "firstname", "Cy", "lastname", "Fox", "user_type", "j");
        server.store.table("users").add("id", "11", "firstname", "Ed", "lastname", "Poe", "user_type", "j");
        for (String friend : new String[] { "9", "5", "11" }) {
            server.store.table("connections").add("userid", "42", "friendid", friend, "status", "accepted");
        }
        SavedUser.save("42", "j");
        Application app = RuntimeEnvironment.getApplication();

        ActivityMessage inbox = Robolectric.buildActivity(ActivityMessage.class, new Intent(app, ActivityMessage.class)
                .putExtra("user_id", "42").putExtra("user_type", "j")).setup().get();
        // Waits for the inbox to reach loadState 1 before its post button is clicked.
        TestService.until(() -> inbox.loadState == 1);
        inbox.postText.performClick();
        // Robolectric only records the start that postText asked for, so compose is built from
        // that recorded intent.
        MessageActivity compose = Robolectric.buildActivity(MessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        compose.contactButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(ActivitySelectContact.class.getName(), picker.intent.getComponent().getClassName());
        ActivitySelectContact select = Robolectric.buildActivity(ActivitySelectContact.class, picker.intent).setup().get();
        TestService.until(() -> select.loadState == 1);
        // The names come out as A to Z by first name (Cy, Di, Ed), not in the seeded order 9, 5,
        // 11.
        assertEquals("Cy Fox,Di Orr,Ed Poe", names(select.contacts));
        // The search "di" keeps only "Di Orr", although its name starts with a capital D.
        select.searchInput.setText("di");
        assertEquals("Di Orr", names(select.contacts));
        // Row 0 is Di Orr while the search is set, and it is Cy Fox once the search is cleared, so
        // both are picked before Done.
        select.contactAdapter.getView(0, null, null).performClick();
        select.searchInput.setText("");
        select.contactAdapter.getView(0, null, null).performClick();
        select.doneButton.performClick();
        assertTrue(select.isFinishing());
        // Compose receives the picker's result by hand, and the To field lists each picked name
        // followed by ";".
        shadowOf(compose).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("Cy Fox;Di Orr;", compose.toField.getText().toString());

        // Typing "Ed" loads suggestions without blocking, so the test waits for an adapter before
        // taking row 0, Ed Poe.
        compose.toField.append("Ed");
        TestService.until(() -> compose.toField.getAdapter() != null);
        compose.toField.getAdapter().getView(0, null, null).performClick();
        assertEquals("Cy Fox;Di Orr;Ed Poe;", compose.toField.getText().toString());

        compose.subjectBox.setText("Camp");
        // Send stays disabled with only a subject, and it becomes enabled once the body is also
        // filled.
        assertFalse(compose.shareView.isEnabled());
        compose.messageBox.setText("Join us");
        assertTrue(compose.shareView.isEnabled());
        compose.shareView.performClick();
        TestService.until(() -> compose.isFinishing());

        // Each row is flattened to "from>to subject: body". The expected order 5, 9, 11 follows
        // the To field (Cy Fox, Di Orr, Ed Poe), with one row per recipient.
        List<String> sent = new ArrayList<String>();
        for (Map<String, String> message : server.store.table("messages")) {
            sent.add(message.get("from") + ">" + message.get("to") + " " + message.get("subject") + ": "
                    + message.get("body"));
        }
        assertEquals("[42>5 Camp: Join us, 42>9 Camp: Join us, 42>11 Camp: Join us]", sent.toString());
    }

    /**
     * Joins the names with commas so that a whole list, with its order, can be checked in one
     * assert; an empty list gives "".
     */
    private static String names(List<module.contact.Contact> contacts) {
        return contacts.stream().map(contact -> contact.name).collect(Collectors.joining(","));
    }

    @Test
    public void withNonePickedSendsToTheGivenRecipient() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        SavedUser.save("42", "j");
        // The recipient comes in the userid, username and usertype extras, so the To field needs
        // no picking.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("userid", "7").putExtra("username", "Bob Ray").putExtra("usertype", "j");
        MessageActivity compose = Robolectric.buildActivity(MessageActivity.class, start).setup().get();

        compose.subjectBox.setText("Camp");
        compose.messageBox.setText("Join us at 6");
        compose.shareView.performClick();
        // The sent-message toast arrives without blocking, so the test waits for it before
        // checking its text and the row sent to 7.
        TestService.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Your message has been sent.", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.store.table("messages").find("to", "7");
        assertEquals("42 Join us at 6", sent.get("from") + " " + sent.get("body"));
    }
}
