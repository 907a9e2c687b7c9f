/*
 * Covers the group wall and the screens it opens, under Robolectric against StandInServer tables
 * seeded in start(). openWall builds ActivityGroupWall for a group id and waits for canLoadMore to
 * reach 1, the point these tests treat as the first load done. Screens started for a result are
 * built from the intents the wall's shadow records. Results are passed back with receiveResult,
 * and TestService.next picks up the instance that was started. The composer is tested for text,
 * camera photos, gallery videos and edits, and the tests check the rows each action writes to the
 * server's tables.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import eu.janmuller.android.simplecropimage.CropImage;
import standin.StandInServer;
import standin.TestService;

/**
 * A group's wall: its posts from the stand-in, a like, the comments screen (its post loaded, a comment added, one's own
 * edited and deleted, a like), a new post, a report, a delete, a join request.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWallTest {

    /**
     * A new server per test; stop() closes it.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        server = TestService.start();
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
        server.store.table("users").add("id", "7", "firstname", "Bob", "lastname", "Coach", "user_type", "j");
        server.store.table("groups").add("id", "1", "title", "Runners");
        // User 7 owns group 1 and the saved user 42 is a plain member. That is why the join button
        // stays hidden on this group's wall.
        server.store.table("group_members").add("groupid", "1", "userid", "7", "status", "member", "is_owner", "1");
        server.store.table("group_members").add("groupid", "1", "userid", "42", "status", "member", "is_owner", "0");
        // Post 5 has empty media fields and one comment by its owner, which the wall row shows
        // inline with a count of 1.
        server.store.table("posts").add("id", "5", "userid", "7", "message", "First run", "image", "", "video", "",
                "link", "", "date", "2026-12-01 10:00:00", "group_id", "1", "audience", "");
        server.store.table("comments").add("postid", "5", "userid", "7", "comment", "Who joins?", "date", "2026-12-01 10:05:00");
        SavedUser.save("42", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    private ActivityGroupWall openWall(String groupId) {
        ActivityGroupWall wall = Robolectric.buildActivity(ActivityGroupWall.class,
                new Intent(app, ActivityGroupWall.class).putExtra("groupid", groupId)).setup().get();
        // Waiting for canLoadMore == 1 ensures the wall has loaded its first posts before any
        // adapter view is read.
        TestService.until(() -> wall.canLoadMore == 1);
        return wall;
    }

    @Test
    public void showsLikesCommentsAndPostsOnTheWall() {
        ActivityGroupWall wall = openWall("1");
        assertEquals("Runners", wall.groupNameText.getText().toString());
        assertEquals(View.GONE, wall.joinButton.getVisibility());
        assertEquals(1, wall.adapter.getCount());
        View row = wall.adapter.getView(0, null, wall.listView);
        assertEquals("First run", ((TextView) row.findViewById(R.id.textView_status)).getText().toString());
        assertEquals("Who joins?", ((TextView) row.findViewById(R.id.edt_comment)).getText().toString());
        assertEquals("1 Comment", ((TextView) row.findViewById(R.id.textView_comment_count)).getText().toString());

        // The like count shows "1 Like" as soon as the thumb is tapped, before the like row
        // reaches the server, so the store is polled afterwards.
        row.findViewById(R.id.imageView_thumb).performClick();
        assertEquals("1 Like", ((TextView) row.findViewById(R.id.textView_likes_count)).getText().toString());
        TestService.until(() -> server.store.table("likes").find("userid", "42") != null);

        // Tapping the comment field starts the comments screen with postid "5", and the test
        // builds that screen from the same intent.
        row.findViewById(R.id.editText_comment).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("5", open.getStringExtra("postid"));
        ActivityAllCommentsGroup comments = Robolectric.buildActivity(ActivityAllCommentsGroup.class, open).setup().get();
        // A non-null adapter means the comments screen has loaded its post; its header shows the
        // post author's full name.
        TestService.until(() -> comments.commentAdapter != null);
        assertEquals("Bob Coach", comments.nameView.getText().toString());
        comments.commentEditText.setText("Me!");
        comments.postView.performClick();
        TestService.until(() -> server.store.table("comments").find("comment", "Me!") != null);

        // The compose field starts the composer for a result, and its intent carries the group id
        // that ends up on the stored post.
        wall.postText.performClick();
        Intent compose = shadowOf(wall).getNextStartedActivityForResult().intent;
        ActivityPostOnGroupWall composer = Robolectric.buildActivity(ActivityPostOnGroupWall.class, compose).setup().get();
        composer.statusEditText.setText("Race on Sunday");
        composer.shareButton.performClick();
        // The composer finishes only after sharing. The new post row has group 1 and the saved
        // user as author.
        TestService.until(composer::isFinishing);
        Map<String, String> post = server.store.table("posts").find("message", "Race on Sunday");
        assertEquals("1", post.get("group_id"));
        assertEquals("42", post.get("userid"));
        // the wall reloads itself on the composer's result
        shadowOf(wall).receiveResult(compose, shadowOf(composer).getResultCode(), shadowOf(composer).getResultIntent());
        // The result makes the wall start a new instance. There the new post comes first, and the
        // older post at index 1 still shows its like.
        ActivityGroupWall reloaded = TestService.next(ActivityGroupWall.class);
        TestService.until(() -> reloaded.canLoadMore == 1);
        assertEquals(2, reloaded.adapter.getCount());
        assertEquals("1 Like", ((TextView) reloaded.adapter.getView(1, null, reloaded.listView)
                .findViewById(R.id.textView_likes_count)).getText().toString());
    }

    @Test
    public void ownCommentsAreEditedAndDeletedAndThePostLikedOnItsCommentsScreen() {
        // A second comment, this one by the saved user; the store gives it id "2", which the edit
        // and delete checks look up.
        server.store.table("comments").add("postid", "5", "userid", "42", "comment", "Me", "date", "2026-12-01 10:06:00");
        ActivityGroupWall wall = openWall("1");
        wall.adapter.getView(0, null, wall.listView).findViewById(R.id.textView_comment_count).performClick();
        // The comment count opens the comments screen without a result, so the started instance is
        // taken with TestService.next.
        ActivityAllCommentsGroup comments = TestService.next(ActivityAllCommentsGroup.class);
        TestService.until(() -> comments.commentAdapter != null && comments.commentAdapter.getCount() == 2);
        // Index 1 is the user's own comment. The edit icon makes its text editable, and
        // IME_ACTION_DONE sends the new text to the server.
        View own = comments.commentAdapter.getView(1, null, comments.commentsList);
        own.findViewById(R.id.iv_edit_comm1).performClick();
        EditText text = (EditText) own.findViewById(R.id.edt_textView_comment_2);
        text.setText("Me too");
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestService.until(() -> "Me too".equals(server.store.table("comments").find("id", "2").get("comment")));
        // The row is fetched again after the edit before delete is tapped on it.
        comments.commentAdapter.getView(1, null, comments.commentsList).findViewById(R.id.tv_del_comment1).performClick();
        TestService.until(() -> server.store.table("comments").find("id", "2") == null);
        // The comment left at index 0 belongs to the post owner, so its delete control is hidden.
        assertEquals(View.GONE, comments.commentAdapter.getView(0, null, comments.commentsList)
                .findViewById(R.id.tv_del_comment1).getVisibility());

        // The thumb on the comments screen likes post 5: the count updates at once, and the like
        // row records the saved user.
        comments.thumbButton.performClick();
        assertEquals("1 Like", comments.likesCountView.getText().toString());
        TestService.until(() -> server.store.table("likes").find("postid", "5") != null);
        assertEquals("42", server.store.table("likes").find("postid", "5").get("userid"));
    }

    @Test
    public void othersPostsAreReportedAndOnesOwnDeleted() {
        // Post 6 by the saved user is newer. It shows at index 0, and the other member's post 5
        // moves to index 1.
        server.store.table("posts").add("id", "6", "userid", "42", "message", "Slow run", "image", "", "video", "",
                "link", "", "date", "2026-12-02 10:00:00", "group_id", "1", "audience", "");
        ActivityGroupWall wall = openWall("1");
        // Report opens a popup, and its rl_popup entry starts the report screen for a result.
        wall.adapter.getView(1, null, wall.listView).findViewById(R.id.tv_report_post).performClick();
        wall.popupWindow.getContentView().findViewById(R.id.rl_popup).performClick();
        ActivityReportPost report = Robolectric.buildActivity(ActivityReportPost.class,
                shadowOf(wall).getNextStartedActivityForResult().intent).setup().get();
        report.reasonRow4.performClick();
        // Choosing reason row 4 and sending writes a report for post 5 by the saved user.
        report.sendText.performClick();
        TestService.until(() -> server.store.table("reports").find("postid", "5") != null);
        assertEquals("42", server.store.table("reports").find("postid", "5").get("userid"));

        // Close on one's own post asks for confirmation. The positive button removes the post from
        // the adapter and from the store.
        wall.adapter.getView(0, null, wall.listView).findViewById(R.id.tv_close).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestService.until(() -> wall.adapter.getCount() == 1);
        assertNull(server.store.table("posts").find("id", "6"));
    }

    @Test
    public void aTakenPhotoIsPostedKeptAndServedBack() throws Exception {
        ActivityPostOnGroupWall composer = Robolectric.buildActivity(ActivityPostOnGroupWall.class,
                new Intent(app, ActivityPostOnGroupWall.class).putExtra("groupid", "1")).setup().get();
        composer.footerUploadLayout.performClick();
        // Item 1 of the upload dialog starts the camera for a result with an EXTRA_OUTPUT URI. The
        // test writes a 40×30 JPEG to that path before returning RESULT_OK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(composer).getNextStartedActivityForResult();
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(composer).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The camera result starts CropImage; an empty intent with RESULT_OK is enough for the
        // composer to go on to sharing.
        ShadowActivity.IntentForResult crop = shadowOf(composer).getNextStartedActivityForResult();
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        shadowOf(composer).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        composer.shareButton.performClick();
        TestService.until(composer::isFinishing);
        // Index 1 is the new post, after post 5 seeded in start().
        Map<String, String> post = server.store.table("posts").all().get(1);
        assertEquals("1", post.get("group_id"));
        // The stored width is 40, the width of the photo that was written.
        assertEquals("40", post.get("image_width"));
        // The image field holds a URL the server serves; decoding it gives back the 40×30 size.
        BufferedImage served = ImageIO.read(new URL(post.get("image")));
        assertEquals(40, served.getWidth());
        assertEquals(30, served.getHeight());
    }

    @Test
    public void aPostedVideoPlaysFromTheGroupWall() throws Exception {
        // A few bytes are written to race.mp4. The Gallery provider from PostOnWallTest is
        // registered under the MediaStore authority with its static path set to that file, so the
        // picked content URI resolves to it.
        File clip = new File(app.getCacheDir(), "race.mp4");
        Files.write(clip.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
        PostOnWallTest.Gallery.path = clip.getPath();
        Robolectric.setupContentProvider(PostOnWallTest.Gallery.class, MediaStore.AUTHORITY);
        ActivityPostOnGroupWall composer = Robolectric.buildActivity(ActivityPostOnGroupWall.class,
                new Intent(app, ActivityPostOnGroupWall.class).putExtra("groupid", "1")).setup().get();
        composer.footerUploadLayout.performClick();
        // Item 2 of the dialog picks a video; the result URI is video 7 under the external video
        // content URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(composer).receiveResult(shadowOf(composer).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")));
        composer.shareButton.performClick();
        TestService.until(composer::isFinishing);
        // The video field of the new post is the value the wall is later expected to play.
        String video = server.store.table("posts").all().get(1).get("video");

        ActivityGroupWall wall = openWall("1");
        // The new post is at index 0. Tapping its image and then the expanded image plays the clip
        // in videoView from that same URI.
        wall.adapter.getView(0, null, wall.listView).findViewById(R.id.imageView_post).performClick();
        wall.expandedImage.performClick();
        assertEquals(video, shadowOf(wall.videoView).getVideoURIString());
    }

    @Test
    public void editsTheMembersOwnPost() {
        server.store.table("posts").add("id", "6", "userid", "42", "message", "Slow run", "image", "", "video", "",
                "link", "", "date", "2026-12-02 10:00:00", "group_id", "1", "audience", "");
        ActivityGroupWall wall = openWall("1");
        // Edit on the user's own post (index 0) starts the composer for a result, filled with the
        // post's text.
        wall.adapter.getView(0, null, wall.listView).findViewById(R.id.iv_editpost).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(wall).getNextStartedActivityForResult();
        ActivityPostOnGroupWall composer = Robolectric.buildActivity(ActivityPostOnGroupWall.class, edit.intent).setup().get();
        assertEquals("Slow run", composer.statusEditText.getText().toString());
        composer.statusEditText.setText("Fast run");
        composer.shareButton.performClick();
        TestService.until(composer::isFinishing);
        assertEquals("Fast run", server.store.table("posts").find("id", "6").get("message"));
        // Saving changes post 6 in place; the table still holds two posts, so no new post was
        // created.
        assertEquals(2, server.store.table("posts").all().size());
    }

    @Test
    public void aMemberOfNoGroupAsksToJoin() {
        // Group 2 has no member rows, so the saved user is not in it and the join button shows.
        server.store.table("groups").add("id", "2", "title", "Swimmers");
        ActivityGroupWall wall = openWall("2");
        assertEquals(View.VISIBLE, wall.joinButton.getVisibility());
        wall.joinButton.performClick();
        // The button reads "Requested" right away, and the server then gets a single pending row
        // for group 2.
        assertEquals("Requested", wall.joinButton.getText().toString());
        TestService.until(() -> server.store.table("group_members").where("groupid", "2").size() == 1);
        assertEquals("pending", server.store.table("group_members").where("groupid", "2").get(0).get("status"));
    }
}
