/*
 * Seeds two members and one unread message from 7 to 42 in the server store, and saves member 42
 * with a message counter of "2" in the local UserDatabase. It then opens the conversation with the
 * sender and message ids as extras and waits for the thread to load. The test clicks the link
 * inside the message body, sends a reply and archives the conversation through its confirmation
 * dialog. After each of these steps it checks the started screen or the stored rows.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.Map;

import module.auth.UserInfo;
import module.database.UserDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;
import standin.TestService;

/** A conversation shows its thread, opens a link through the app's routing, takes a reply and is archived. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {

    private StandInServer server;

    @After
    public void tearDown() {
        // Runs after the test whether it passed or failed.
        TestService.stop(server);
    }

    @Test
    public void showsTheThreadOpensALinkRepliesAndArchives() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Ray", "user_type", "j");
        // Later asserts read "read" and "archived_by" from this returned map after the app has
        // acted, so the test relies on it tracking the stored row.
        Map<String, String> first = server.store.table("messages").add("from", "7", "to", "42", "subject", "Practice",
                "body", "Read <a href=\"http://example.org/news/big-win\">this</a>", "type", "profile",
                "date", "2026-12-01 10:00:00", "read", "0", "deleted_by", "", "archived_by", "", "thread", "");
        SavedUser.save("42", "j");
        UserInfo counters = new UserInfo();
        counters.messageCounter = "2";
        // The counter is written and the database closed again before the screen is built, so
        // setup finds it already stored.
        UserDatabase db = UserDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        db.saveCounters(counters);
        db.close();
        Application app = RuntimeEnvironment.getApplication();

        Intent start = new Intent(app, ActivityMessageDetail.class)
                .putExtra("TYPE", "j").putExtra("SENDERID", "7").putExtra("MSGID", "1");
        ActivityMessageDetail detail = Robolectric.buildActivity(ActivityMessageDetail.class, start).setup().get();
        // Loading is asynchronous; the header views are read only once the single message has
        // arrived.
        TestService.until(() -> detail.messages.size() == 1);
        assertEquals("Practice", detail.subjectEdit.getText().toString());
        assertEquals("Bob Ray", detail.senderNameView.getText().toString());
        // Opening the conversation must flip the stored message from "0" to "1".
        assertEquals("1", first.get("read"));

        TextView body = (TextView) detail.messageAdapter.getView(0, null, detail.messageList)
                .findViewById(R.id.txt_msg_all);
        Spanned text = (Spanned) body.getText();
        // The only ClickableSpan is the anchor from the body's HTML; calling onClick directly
        // stands for a tap on "this".
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(body);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityFuelDetail.class.getName(), link.getComponent().getClassName());
        assertEquals("big-win", link.getStringExtra("SIMPLE_TITLE_FROM_URL"));

        // The reply button comes first, then the text, then the send button.
        detail.replyButton.performClick();
        detail.replyEdit.setText("On my way");
        detail.shareButton.performClick();
        // The thread grows to two once the send has finished.
        TestService.until(() -> detail.messages.size() == 2);
        Map<String, String> reply = server.store.table("messages").find("id", "2");
        // Joined into one string so a failure shows all five fields at once; thread "1" ties the
        // reply to the first message, and the subject is carried over from it.
        assertEquals("42 7 1 Practice On my way", reply.get("from") + " " + reply.get("to") + " "
                + reply.get("thread") + " " + reply.get("subject") + " " + reply.get("body"));

        detail.archiveButton.performClick();
        // Confirming the dialog triggers the archive; the screen finishes once it has completed,
        // and member 42 is recorded in archived_by.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestService.until(() -> detail.isFinishing());
        assertEquals("42", first.get("archived_by"));
    }
}
