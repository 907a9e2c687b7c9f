/*
 * Tests ActivityHome's feed under Robolectric against StandInServer tables seeded with post 1,
 * which carries a comment by the saved user. row() builds the activity once, shares it across
 * calls, and returns the laid-out view of a feed position, so clicks reach views the activity
 * keeps. started() pops the application's next started intent and checks its screen. Tests cover
 * likes and likers, editing and deleting comments inline, post options, paging and refreshing,
 * media and link rows, deep links, and like state coming back from the comments screen.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;
import standin.TestService;

/** The home feed (ActivityHome) against the stand-in: posts, likes, likers, inline comments, post options. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Built on the first row() call and reused by later calls in the same test.
     */
    private ActivityHome home;

    @Before
    public void aPostOfBo() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bo", "lastname", "Cy", "user_type", "j");
        server.store.table("posts").add("id", "1", "userid", "7", "message", "Game day", "date", "2026-01-01 10:00:00",
                "group_id", "");
        // The comment's author is the saved user, so its edit and delete controls show on the row.
        server.store.table("comments").add("postid", "1", "userid", "42", "comment", "Nice", "date", "2026-01-01 11:00:00");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    private View firstRow() {
        return row(0);
    }

    /**
     * Waits until the adapter holds more than index items, then scrolls there, offset by the
     * list's headers, and idles the looper 100 ms so the row is laid out. The child index
     * subtracts the first visible position. For example, index 1 with one header and first visible
     * 1 gives child 1. If the row is still not on screen, a detached adapter view is returned.
     */
    private View row(int index) {
        if (home == null) {
            home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        }
        TestService.until(() -> home.wallAdapter.getCount() > index);
        home.wallList.setSelection(index + home.wallList.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View shown = home.wallList.getChildAt(index + home.wallList.getHeaderViewsCount()
                - home.wallList.getFirstVisiblePosition());
        return shown != null ? shown : home.wallAdapter.getView(index, null, home.wallList);
    }

    /**
     * Consumes the next started intent, so calls check launches in the order they happened.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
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

        // A like reaches the likes table, and the row then reads "1 Like". The count opens a
        // dialog whose list must fill to more than one entry.
        row.findViewById(R.id.imageView_thumb).performClick();
        TestService.until(() -> server.store.table("likes").find("userid", "42") != null);
        assertEquals("1 Like", text(row, R.id.textView_likes_count));
        row.findViewById(R.id.textView_likes_count).performClick();
        Dialog likers = ShadowDialog.getLatestDialog();
        ListView list = (ListView) likers.findViewById(R.id.listView_contacts);
        TestService.until(() -> list.getAdapter().getCount() > 1);

        // A second tap on the thumb removes the like from the store, and the count drops back to
        // "0 Like".
        row.findViewById(R.id.imageView_thumb).performClick();
        TestService.until(() -> server.store.table("likes").all().isEmpty());
        assertEquals("0 Like", text(row, R.id.textView_likes_count));
    }

    @Test
    public void oneOwnCommentIsEditedAndDeletedInline() {
        View row = firstRow();
        EditText comment = (EditText) row.findViewById(R.id.edt_comment);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_edit_comm1).getVisibility());
        // The edit icon makes the inline comment editable, and IME_ACTION_DONE sends the new text,
        // which then replaces comment 1 on the server.
        row.findViewById(R.id.iv_edit_comm1).performClick();
        comment.setText("Great game");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestService.until(() -> "Great game".equals(server.store.table("comments").find("id", "1").get("comment")));

        // Deleting the only comment empties the table and hides the comment block.
        row.findViewById(R.id.tv_del_comment1).performClick();
        TestService.until(() -> server.store.table("comments").all().isEmpty());
        assertEquals(View.GONE, row.findViewById(R.id.ll_comment_1).getVisibility());
    }

    @Test
    public void thePostOptionsEditDeleteReportAndUnfollow() {
        // Post 2 by the saved user is newer than post 1, so it is row 0.
        server.store.table("posts").add("id", "2", "userid", "42", "message", "Mine", "date", "2026-01-02 10:00:00",
                "group_id", "");
        View own = row(0);
        assertEquals("Mine", text(own, R.id.textView_status));
        // Edit starts the wall composer with the post passed as a FeedItem in EDIT_POST_DATA.
        own.findViewById(R.id.iv_editpost).performClick();
        assertEquals("2", ((module.wall2.FeedItem) started(ActivityPostOnWall.class)
                .getSerializableExtra("EDIT_POST_DATA")).postId);
        own.findViewById(R.id.tv_close).performClick();
        // Confirming the delete leaves one row in the adapter and removes post 2 from the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestService.until(() -> home.wallAdapter.getCount() == 1);
        assertEquals(null, server.store.table("posts").find("id", "2"));

        View bo = row(0);
        // Report and unfollow both live in the popup opened from the post. Report starts the
        // report screen with the FeedItem as "data"; unfollow rewrites the popup's text and stores
        // an unfollow row for poster 7.
        bo.findViewById(R.id.tv_report_post).performClick();
        home.popupWindow.getContentView().findViewById(R.id.rl_popup).performClick();
        Intent report = started(ActivityReportPost.class);
        assertEquals("1", ((module.wall2.FeedItem) report.getSerializableExtra("data")).postId);
        home.popupWindow.getContentView().findViewById(R.id.rl_unfollow).performClick();
        assertEquals("You will no longer see Bo Cy's posts",
                text(home.popupWindow.getContentView(), R.id.txt_follow));
        TestService.until(() -> server.store.table("unfollows").find("posterid", "7") != null);
    }

    @Test
    public void aShareIsLoggedAndNamesAndGroupsOpenTheirScreens() {
        server.store.table("groups").add("id", "5", "title", "Runners");
        server.store.table("posts").add("id", "3", "userid", "7", "message", "Run", "date", "2026-01-02 10:00:00",
                "group_id", "5");
        // Group post 3 is newest, so it is row 0; its group name opens the wall for group 5.
        View group = row(0);
        group.findViewById(R.id.textView_groupname).performClick();
        assertEquals("5", started(ActivityGroupWall.class).getStringExtra("groupid"));

        View post = row(1);
        // Sharing post 1 stores a share row. Picking an entry in the share tooltip clears
        // toolTipController and starts TwitterLoginActivity.
        post.findViewById(R.id.textView_wall_share).performClick();
        TestService.until(() -> server.store.table("shares").find("postid", "1") != null);
        home.tooltipLayout.findViewById(R.id.share_wall_twitter).performClick();
        assertEquals(null, home.toolTipController);
        started(TwitterLoginActivity.class);
        // The poster's picture opens that member's profile with id 7. The commenter's name opens
        // the user's own profile because the comment is theirs.
        post.findViewById(R.id.imageView_User_wall).performClick();
        assertEquals("7", started(ActivityOtherProfile.class).getStringExtra("id"));
        post.findViewById(R.id.textView_commenter_name).performClick();
        started(ActivityMyProfile.class);
    }

    @Test
    public void theFeedPagesOnAndRefreshes() {
        // Posts 10 to 20 make eleven, plus post 1, for twelve in total. The first page shows ten,
        // starting with Post 20.
        for (int i = 10; i < 21; i++) {
            server.store.table("posts").add("id", String.valueOf(i), "userid", "7", "message", "Post " + i,
                    "date", "2026-01-02 10:00:00", "group_id", "");
        }
        assertEquals("Post 20", text(row(0), R.id.textView_status));
        assertEquals(10, home.wallAdapter.getCount());
        home.wallList.setSelection(home.wallList.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The scroll listener is read from the list's mOnScrollListener field. An IDLE state at
        // the bottom loads the other two posts.
        AbsListView.OnScrollListener scrolling = ReflectionHelpers.getField(home.wallList, "mOnScrollListener");
        scrolling.onScrollStateChanged(home.wallList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestService.until(() -> home.wallAdapter.getCount() == 12);

        server.store.table("posts").add("id", "30", "userid", "7", "message", "Fresh", "date", "2026-01-03 10:00:00",
                "group_id", "");
        // A refresh goes back to the first page: ten rows, with the new post 30 first.
        home.wallList.showRefresh();
        TestService.until(() -> home.wallAdapter.getCount() == 10 && "30".equals(home.posts.get(0).postId));
    }

    @Test
    public void picturesVideosLinksAndTheDeepLinkOpen() throws Exception {
        // keep stores the bytes on the server and returns the address used as the photo. It is
        // also set as user 7's picture.
        String photo = server.keep("photo.jpg", new byte[] { 1, 2, 3 });
        server.store.user("7").put("image_path", photo);
        server.store.table("posts").add("id", "30", "userid", "7", "message", "Photo", "image", photo,
                "image_width", "400", "image_height", "300", "date", "2026-01-02 10:00:00", "group_id", "");
        String clip = server.keep("clip.mp4", new byte[] { 4, 5, 6 });
        server.store.table("posts").add("id", "31", "userid", "7", "message", "", "video", clip,
                "video_thumbnail", photo, "date", "2026-01-02 11:00:00", "group_id", "");
        server.store.table("posts").add("id", "32", "userid", "7", "message", "", "link", "https://www.example.org/blog/story.html",
                "url_title", "Story", "date", "2026-01-02 12:00:00", "group_id", "");
        server.store.table("posts").add("id", "33", "userid", "7", "message", "From the team", "type", "master_wallpost",
                "date", "2026-01-02 13:00:00", "group_id", "");

        // Post 33, a master_wallpost, is newest. Its row loads the server URL that ends in m_id=33
        // into a WebView, and that page contains the post text.
        WebView page = (WebView) row(0).findViewById(R.id.webView_master);
        String address = shadowOf(page).getLastLoadedUrl();
        assertTrue(address, address.startsWith(server.address()) && address.endsWith("m_id=33"));
        try (Scanner body = new Scanner(new URL(address).openStream(), "UTF-8")) {
            assertTrue(body.useDelimiter("\\A").next().contains("From the team"));
        }

        // Row 1, the link post 32, starts ACTION_VIEW on its link.
        row(1).findViewById(R.id.textviewweb).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/blog/story.html", browser.getDataString());

        // Row 2, video post 31, shows videoView playing the kept clip; going back closes the
        // player.
        row(2).findViewById(R.id.imageView_post).performClick();
        assertEquals(View.VISIBLE, home.videoView.getVisibility());
        assertEquals(clip, shadowOf(home.videoView).getVideoURIString());
        home.onBackPressed();

        // Row 3, photo post 30, opens the expanded image with the poster's name. Saving it through
        // the dialog's textViewShops entry ends with the "Image saved." toast.
        row(3).findViewById(R.id.imageView_post).performClick();
        assertEquals(View.VISIBLE, home.expandedImage.getVisibility());
        assertEquals("Bo Cy", home.nameText.getText().toString());
        home.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewShops).performClick();
        TestService.until(() -> "Image saved.".equals(ShadowToast.getTextOfLatestToast()));

        // The LINKDECIPHER extra holds a percent-encoded link, and the detail screen gets the
        // link's last path segment as SIMPLE_TITLE_FROM_URL.
        Intent link = new Intent(app, ActivityHome.class)
                .putExtra("LINKDECIPHER", "https%3A%2F%2Fwww.sportsapp.example%2Fnews%2Fbig-game");
        Robolectric.buildActivity(ActivityHome.class, link).setup();
        assertEquals("big-game", started(ActivityFuelDetail.class).getStringExtra("SIMPLE_TITLE_FROM_URL"));
    }

    @Test
    public void aProfileNameLinkOpensThatMembersProfile() {
        // The publicProfile values let a link name a member. A link to another member opens
        // ActivityOtherProfile, and one to the saved user opens ActivityMyProfile. Both are
        // started only after the lookup returns, so the queue is polled first.
        server.store.table("users").find("id", "7").put("publicProfile", "bocy");
        server.store.table("users").find("id", "42").put("publicProfile", "annlee");
        Robolectric.buildActivity(ActivityHome.class, new Intent(app, ActivityHome.class)
                .putExtra("LINKDECIPHER", "https%3A%2F%2Fwww.sportsapp.example%2Fbocy")).setup();
        TestService.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("7", started(ActivityOtherProfile.class).getStringExtra("id"));
        Robolectric.buildActivity(ActivityHome.class, new Intent(app, ActivityHome.class)
                .putExtra("LINKDECIPHER", "https%3A%2F%2Fwww.sportsapp.example%2Fannlee")).setup();
        TestService.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        started(ActivityMyProfile.class);
    }

    @Test
    public void oneselfInAPostsMemberListOpensTheOwnProfile() {
        firstRow();
        // A member item equal to the saved user, shown through MemberListAdapter, opens the user's
        // own profile when tapped.
        module.wall.MemberItem me = new module.wall.MemberItem();
        me.memberId = "42";
        me.userType = "j";
        new module.wall.MemberListAdapter(home, java.util.Collections.singletonList(me))
                .getView(0, null, home.wallList).performClick();
        started(ActivityMyProfile.class);
    }

    @Test
    public void allCommentsOpenFromThePostAndHandTheirLikeBack() {
        // Tapping the inline comment text hands the poster's user_point on as "points".
        server.store.table("users").find("id", "7").put("user_point", "120");
        row(0).findViewById(R.id.edt_comment).performClick();
        assertEquals("120", shadowOf(home).getNextStartedActivityForResult().intent.getStringExtra("points"));
        row(0).findViewById(R.id.editText_comment).performClick();
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("1", open.getStringExtra("postid"));
        // The comments screen enables its thumb once loaded. Going back sets a result which,
        // passed to home, marks post 0 as liked with a count of "1".
        ActivityAllComments comments = Robolectric.buildActivity(ActivityAllComments.class, open).setup().get();
        TestService.until(() -> comments.thumbButton.isEnabled());
        comments.thumbButton.performClick();
        TestService.until(() -> server.store.table("likes").find("userid", "42") != null);
        comments.onBackPressed();
        shadowOf(home).receiveResult(open, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        assertEquals("1", home.likeCounts.get(0));
        assertTrue(home.likedFlags.get(0));
    }
}
