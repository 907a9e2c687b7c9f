package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

/** Compose: the picker's contacts join the given recipient, Send waits for subject and body, and each gets the message. */
@RunWith(RobolectricTestRunner.class)
public class ComposeTest {

    private StandInServer server;

    @After
    public void tearDown() {
        TestService.stop(server);
    }

    @Test
    public void sendsToTheRecipientAndThePickedContacts() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        server.store.table("users").add("id", "5", "firstname", "Cy", "lastname", "Fox", "user_type", "j");
        server.store.table("users").add("id", "9", "firstname", "Di", "lastname", "Orr", "user_type", "j");
        SavedUser.save("42", "j");
        Application app = RuntimeEnvironment.getApplication();

        Intent start = new Intent(app, MessageActivity.class)
                .putExtra("userid", "7").putExtra("username", "Bob Ray").putExtra("usertype", "j");
        MessageActivity compose = Robolectric.buildActivity(MessageActivity.class, start).setup().get();
        compose.contactButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(compose).getNextStartedActivityForResult();
        assertEquals(ActivitySelectContact.class.getName(), picker.intent.getComponent().getClassName());
        ActivitySelectContact select = Robolectric.buildActivity(ActivitySelectContact.class, picker.intent).setup().get();
        TestService.until(() -> select.loadState == 1);
        shadowOf(compose).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra("conjobid", "5,9").putExtra("conjobname", "Cy Fox;Di Orr")
                .putExtra("contypes", "jobseeker,jobseeker"));
        assertEquals("Bob Ray;Cy Fox;Di Orr;", compose.toField.getText().toString());

        compose.subjectBox.setText("Camp");
        assertFalse(compose.shareView.isEnabled());
        compose.messageBox.setText("Join us");
        assertTrue(compose.shareView.isEnabled());
        compose.shareView.performClick();
        TestService.until(() -> compose.isFinishing());

        List<String> sent = new ArrayList<String>();
        for (Map<String, String> message : server.store.table("messages")) {
            sent.add(message.get("from") + ">" + message.get("to") + " " + message.get("subject") + ": "
                    + message.get("body"));
        }
        assertEquals("[42>5 Camp: Join us, 42>9 Camp: Join us, 42>7 Camp: Join us]", sent.toString());
    }

    @Test
    public void withNonePickedSendsToTheGivenRecipient() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        SavedUser.save("42", "j");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("userid", "7").putExtra("username", "Bob Ray").putExtra("usertype", "j");
        MessageActivity compose = Robolectric.buildActivity(MessageActivity.class, start).setup().get();

        compose.subjectBox.setText("Camp");
        compose.messageBox.setText("Join us at 6");
        compose.shareView.performClick();
        TestService.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Your message has been sent.", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.store.table("messages").find("to", "7");
        assertEquals("42 Join us at 6", sent.get("from") + " " + sent.get("body"));
    }
}
