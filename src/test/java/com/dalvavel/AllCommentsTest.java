/*
 * Opens ActivityAllComments with the extras the feed supplies for post 1, against the server from
 * TestService.start seeded with two users, the post and two comments. The signed-in user 42 wrote
 * the first comment and the post's author 7 the second, so row 0 is the user's own comment, which
 * the edit and delete test uses. Each test waits for the adapter to hold both comments, then
 * checks results on screen and in the server's tables.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import module.common.dialog.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TestService;

/** All comments of a post (ActivityAllComments), opened from the feed, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AllCommentsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityAllComments comments;

    @Before
    public void aPostWithTwoComments() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bo", "lastname", "Cy", "user_type", "j");
        // The post belongs to user 7, so the header shows that user's full name.
        server.store.table("posts").add("id", "1", "userid", "7", "message", "Game day", "date", "2026-01-01 10:00:00",
                "group_id", "");
        // The assertions expect rows in this order: "Nice" as row 0 and "Thanks" as row 1.
        server.store.table("comments").add("postid", "1", "userid", "42", "comment", "Nice", "date", "2026-01-01 11:00:00");
        server.store.table("comments").add("postid", "1", "userid", "7", "comment", "Thanks", "date", "2026-01-01 12:00:00");
        SavedUser.save("42", "j");
        // as the feed's comment box opens it (CommentsClickListener)
        Intent open = new Intent(app, ActivityAllComments.class).putExtra("groupname", "").putExtra("groupimage", "")
                .putExtra("message", "Game day").putExtra("postid", "1").putExtra("level", "")
                .putExtra("points", "").putExtra("want_keyboard", "true");
        comments = Robolectric.buildActivity(ActivityAllComments.class, open).setup().get();
        // commentAdapter can still be null when setup returns, so it is checked for null before
        // its count.
        TestService.until(() -> comments.commentAdapter != null && comments.commentAdapter.getCount() == 2);
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /**
     * Builds a fresh row view on each call with no view to recycle, so after a change the tests
     * call it again instead of reusing an earlier view.
     */
    private View comment(int index) {
        return comments.commentAdapter.getView(index, null, comments.commentsList);
    }

    @Test
    public void aCommentAndALikeAreSentAndTheFeedHearsOfThem() {
        assertEquals("Bo Cy", comments.nameText.getText().toString());
        assertEquals("2 Comments", comments.commentCountText.getText().toString());
        assertEquals("Thanks", ((TextView) comment(1).findViewById(R.id.edt_textView_comment_2)).getText().toString());

        comments.commentInput.setText("Go team");
        comments.postText2.performClick();
        TestService.until(() -> comments.commentAdapter.getCount() == 3);
        // The new comment is stored with the signed-in user's id 42.
        assertEquals("42", server.store.table("comments").find("comment", "Go team").get("userid"));

        comments.thumbButton.performClick();
        TestService.until(() -> server.store.table("likes").find("userid", "42") != null);
        // One like is shown with the singular "Like".
        assertEquals("1 Like", comments.likesCountText.getText().toString());
        comments.likesCountText.performClick();
        ListView likers = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView_contacts);
        TestService.until(() -> likers.getAdapter().getCount() > 1);

        comments.onBackPressed();
        // Back press sets RESULT_OK, which is how the opening feed learns of the new comment and
        // like.
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());
    }

    @Test
    public void ownCommentsAreEditedAndDeletedAndNamesAndShareOpen() {
        View own = comment(0);
        own.findViewById(R.id.iv_edit_comm1).performClick();
        EditText text = (EditText) own.findViewById(R.id.edt_textView_comment_2);
        text.setText("Great game");
        // The edit is committed through the keyboard's Done action, not a button.
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The first seeded comment is expected to have id "1"; waiting on the server row confirms
        // the edit was sent.
        TestService.until(() -> "Great game".equals(server.store.table("comments").find("id", "1").get("comment")));
        comment(0).findViewById(R.id.tv_del_comment1).performClick();
        TestService.until(() -> server.store.table("comments").find("id", "1") == null);
        // Only the "Thanks" comment remains, so row 0 now belongs to user 7.
        assertEquals(1, comments.commentAdapter.getCount());

        comment(0).findViewById(R.id.textView_commenter_name_2).performClick();
        // Clicking a commenter name starts an activity with that commenter's id as "id".
        assertEquals("7", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
        comments.nameText.performClick();
        Intent poster = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityOtherProfile.class.getName(), poster.getComponent().getClassName());
        assertEquals("7", poster.getStringExtra("id"));

        comments.shareButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Opening the share dialog is expected to record a shares row for post 1.
        TestService.until(() -> server.store.table("shares").find("postid", "1") != null);
    }
}
