/*
 * Opens ActivityReportPost for a FeedItem that has only postId set, picks the fourth reason row,
 * types a note and sends. The test then polls for a reports row for post 1 and checks the user,
 * reason text and note stored there. The same sendText view must then read Close, and a second
 * click must finish the activity with RESULT_OK. The server is started inside the test and stopped
 * in finally, so a failing assert still releases it.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import module.wall2.FeedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.TestService;

/** Reporting a post (ActivityReportPost): a reason and a note reach the stand-in, and Close ends with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class ReportPostTest {

    @Test
    public void aReasonIsSentAndCloseReturnsOk() throws Exception {
        StandInServer server = TestService.start();
        try {
            server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
            SavedUser.save("42", "j");
            FeedItem post = new FeedItem();
            post.postId = "1";
            ActivityReportPost report = Robolectric.buildActivity(ActivityReportPost.class,
                    new Intent(RuntimeEnvironment.getApplication(), ActivityReportPost.class).putExtra("data", post))
                    .setup().get();

            // The fourth row is expected to map to the report_type text "It's spam" asserted
            // below.
            report.reasonRow4.performClick();
            report.reportEditText.setText("Ads all day");
            report.sendText.performClick();
            // The row is waited for first, so the find on the next line only runs once it exists.
            TestService.until(() -> server.store.table("reports").find("postid", "1") != null);
            Map<String, String> sent = server.store.table("reports").find("postid", "1");
            assertEquals("42", sent.get("userid"));
            assertEquals("It's spam", sent.get("report_type"));
            assertEquals("Ads all day", sent.get("report_text"));

            // The send button is reused: after sending, its label is expected to change to Close,
            // and its next click ends the screen.
            assertEquals("Close", report.sendText.getText().toString());
            report.sendText.performClick();
            assertTrue(report.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        } finally {
            TestService.stop(server);
        }
    }
}
