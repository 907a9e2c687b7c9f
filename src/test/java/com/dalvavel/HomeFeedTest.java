package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

/** The home feed (ActivityHome) against the stand-in: posts, likes, likers, inline comments, post options. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityHome home;

    @Before
    public void aPostOfBo() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bo", "lastname", "Cy", "user_type", "j");
        server.store.table("posts").add("id", "1", "userid", "7", "message", "Game day", "date", "2026-01-01 10:00:00",
                "group_id", "");
        server.store.table("comments").add("postid", "1", "userid", "42", "comment", "Nice", "date", "2026-01-01 11:00:00");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    private View firstRow() {
        if (home == null) {
            home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        }
        TestService.until(() -> home.wallAdapter.getCount() > 0);
        return home.wallAdapter.getView(0, null, home.wallList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedShowsThePostsAndALikeReachesTheService() {
        View row = firstRow();
        assertEquals("Bo Cy", text(row, R.id.textView_name_wall));
        assertEquals("Game day", text(row, R.id.textView_status));
        assertEquals("Ann Lee", text(row, R.id.textView_commenter_name));
        assertEquals("Nice", text(row, R.id.edt_comment));

        row.findViewById(R.id.imageView_thumb).performClick();
        TestService.until(() -> server.store.table("likes").find("userid", "42") != null);
        assertEquals("1 Like", text(row, R.id.textView_likes_count));
        row.findViewById(R.id.textView_likes_count).performClick();
        Dialog likers = ShadowDialog.getLatestDialog();
        ListView list = (ListView) likers.findViewById(R.id.listView_contacts);
        TestService.until(() -> list.getAdapter().getCount() > 1);

        row.findViewById(R.id.imageView_thumb).performClick();
        TestService.until(() -> server.store.table("likes").all().isEmpty());
        assertEquals("0 Like", text(row, R.id.textView_likes_count));
    }

    @Test
    public void oneOwnCommentIsEditedAndDeletedInline() {
        View row = firstRow();
        EditText comment = (EditText) row.findViewById(R.id.edt_comment);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_edit_comm1).getVisibility());
        row.findViewById(R.id.iv_edit_comm1).performClick();
        comment.setText("Great game");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestService.until(() -> "Great game".equals(server.store.table("comments").find("id", "1").get("comment")));

        row.findViewById(R.id.tv_del_comment1).performClick();
        TestService.until(() -> server.store.table("comments").all().isEmpty());
        assertEquals(View.GONE, row.findViewById(R.id.ll_comment_1).getVisibility());
    }
}
